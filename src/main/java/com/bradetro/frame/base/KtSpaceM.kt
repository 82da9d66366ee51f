package com.bradetro.frame.base

/**
 * Model with nothing of its own, for presenters that need none.
 */
class KtSpaceM : KtBaseModel()
