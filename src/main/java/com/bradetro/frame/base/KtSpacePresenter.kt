package com.bradetro.frame.base

/**
 * Presenter with nothing of its own, for screens whose class gives no presenter type.
 */
class KtSpacePresenter : KtBasePresenter<KtSpaceM, KtBaseContract.IBaseUi>()
