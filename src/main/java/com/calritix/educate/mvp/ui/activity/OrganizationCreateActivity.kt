/*
 * Collects an organization's registration details on one screen and sends them through
 * CreateOrganizationPresenter. Image fields open the image picker, show the chosen local file and
 * store the returned url on the presenter; the type and region fields open pickers that fill
 * presenter.reqParams. initView installs the submit listener before showOld runs, so showOld's
 * empty listeners replace all earlier ones when the stored user is an organization already
 * approved or under review. On submit, text fields are copied into reqParams, required values are
 * checked, taps within three seconds of the last accepted one are refused, and the presenter
 * callback switches to the under-review view.
 */
package com.calritix.educate.mvp.ui.activity

import android.text.InputType
import android.util.Log
import android.widget.Toast
import chihane.jdaddressselector.BottomDialog
import chihane.jdaddressselector.Selector
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.extend.setCorner
import com.bumptech.glide.Glide
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityCreateOrganizationBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.AddressDataManager
import com.calritix.educate.mvp.manager.PickerBean
import com.calritix.educate.mvp.manager.PickerManager
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.CreateOrganizationPresenter

class OrganizationCreateActivity : AppBaseActivity<CreateOrganizationPresenter, ActivityCreateOrganizationBinding>() {

    /**
     * Order matters here: submit() must come before showOld(), because a later setOnClickListener
     * replaces an earlier one, and read-only mode depends on its empty listeners winning.
     */
    override fun initView() {
        setTitleAndBold("填写入驻信息", true)

        binding.layoutCreateItems.setCorner(5f)
        binding.tvSubmit.setCorner(5F)
        binding.ivOrgan.setOnClickListener {
            // The callback gives a local path, used only for the preview, and a url, kept on the
            // presenter for the request; on cancel both the preview and the stored url stay as
            // they were.
            PickerManager.showImageSelector(this) { path, url, isCancel ->
                if (isCancel) return@showImageSelector
                Glide.with(this).load(path).into(binding.ivOrgan)
                presenter.headerUrl = url
            }
        }
        binding.tvOrganType.setOnClickListener {
            // Each org type becomes PickerBean(name, id); on selection the bean's value goes
            // through toInt and then toLong before it is stored as org_type.
            PickerManager.show1Picker(this, SpAppConfigModel.getOrgType().map {
                PickerBean(it.name, it.id)
            }) {
                binding.tvOrganType.setLabContent(it.name)
                presenter.reqParams.org_type = it.valueBean.toInt().toLong()
            }
        }
        binding.labelAddress.setOnClickListener {
            // The address written here is only a first value, since submit overwrites
            // reqParams.address with the long-address field's text.
            showAddressDialog {
                binding.labelAddress.setLabContent(it["address"] ?: "")
                presenter.reqParams.address = it["address"] ?: ""
                presenter.reqParams.area_id = it["area_id"]
                presenter.reqParams.province_id = it["province_id"]
                presenter.reqParams.city_id = it["city_id"]
            }
        }
        binding.ivOrganUrlCertPhoto.setOnClickListener {
            PickerManager.showImageSelector(this) { path, url, isCancel ->
                if (isCancel) return@showImageSelector
                Glide.with(this).load(path).into(binding.ivOrganUrlCertPhoto)
                presenter.certPhoto = url
            }
        }
        binding.ivOrganUrlIntroPhoto.setOnClickListener {
            PickerManager.showImageSelector(this) { path, url, isCancel ->
                if (isCancel) return@showImageSelector
                Glide.with(this).load(path).into(binding.ivOrganUrlIntroPhoto)
                presenter.introPhoto = url
            }
        }
        binding.ivOrganUrlFrontPhoto.setOnClickListener {
            PickerManager.showImageSelector(this) { path, url, isCancel ->
                if (isCancel) return@showImageSelector
                Glide.with(this).load(path).into(binding.ivOrganUrlFrontPhoto)
                presenter.idFrontPhoto = url
            }
        }
        binding.ivOrganUrlBackPhoto.setOnClickListener {
            PickerManager.showImageSelector(this) { path, url, isCancel ->
                if (isCancel) return@showImageSelector
                Glide.with(this).load(path).into(binding.ivOrganUrlBackPhoto)
                presenter.idBackPhoto = url
            }
        }
        submit()
        // Set after the listeners so the phone field takes digits only while the email field stays
        // plain text.
        binding.tvOrganTel.getContentText().inputType=InputType.TYPE_CLASS_NUMBER
        binding.tvOrganEmail.getContentText().inputType=InputType.TYPE_CLASS_TEXT

        showOld()
    }


    /**
     * Replaces the form with a blank view and a check icon; submit's presenter callback is what
     * calls it.
     */
    fun showChecking() {
        setTitle("认证")
        showBlank("审核中, 请耐心等待", false)
        blankView?.setImage(R.mipmap.icon_check)
    }

    /**
     * Epoch millis of the last submit that passed the checks; starting at 0 lets the first tap
     * through.
     */
    var lastTime = 0L

    private fun showOld() {
        val user = SpUserModel.getUser()
        // Read-only mode applies only to organization users whose record is approved or under
        // review; any other user keeps the editable form.
        if (SpUserModel.isOrgUser() && (SpUserModel.isOrgChecked() || SpUserModel.isOrgChecking())) {
            //已认证或审核中 禁用编辑


            setTitle("我的入驻信息")
            // Empty listeners replace the picker and submit handlers set earlier, so taps do
            // nothing.
            binding.ivOrgan.setOnClickListener {
            }
            binding.tvOrganType.setOnClickListener {
            }
            binding.labelAddress.setOnClickListener {
            }
            binding.ivOrganUrlCertPhoto.setOnClickListener {
            }
            binding.ivOrganUrlIntroPhoto.setOnClickListener {
            }
            binding.ivOrganUrlFrontPhoto.setOnClickListener {
            }
            binding.ivOrganUrlBackPhoto.setOnClickListener {
            }
            binding.tvSubmit.setOnClickListener {

            }
            Glide.with(this)
                .load(user.avatar)
                .apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrgan)//LOGO
            binding.tvOrganName.setLabContent(user.org_name ?: "")
            // Turning off focus stops the text from being edited while it stays visible.
            binding.tvOrganName.getContentText().isFocusable = false
            binding.tvOrganContact.setLabContent(user.contact ?: "")
            binding.tvOrganContact.getContentText().isFocusable = false
            binding.tvOrganTel.setLabContent(user.tel ?: "")
            binding.tvOrganTel.getContentText().isFocusable = false
            binding.tvOrganEmail.setLabContent(user.email ?: "")
            binding.tvOrganEmail.getContentText().isFocusable = false
            binding.labelAddress.setLabContent(user.address ?: "")
            binding.labelAddress.getContentText().isFocusable = false
            // The long-address field and the region label both show the same user.address value.
            binding.tvOrganAddressLong.setLabContent(user.address ?: "")
            binding.tvOrganAddressLong.getContentText().isFocusable = false
            // An org_type of null matches nothing, so find returns null and the type label is left
            // unset.
            SpAppConfigModel.getOrgType().find {
                if (user.org_type == null) {
                    false
                } else {
                    it.id == user.org_type.toInt()
                }
            }?.run {
                binding.tvOrganType.setLabContent(name)//机构类型
            }
            binding.labelAddress.setLabContent(user.address ?: "")//所在地区
            Glide.with(this)
                .load(user.cert_photo)
                .apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrganUrlCertPhoto)//负责人证件

            Glide.with(this)
                .load(user.intro_photo)
                .apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrganUrlIntroPhoto)

            Glide.with(this)
                .load(user.id_front_photo)
                .apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrganUrlFrontPhoto)//机构门头照

            Glide.with(this)
                .load(user.id_back_photo)
                .apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrganUrlBackPhoto)//营业执照


            // The submit button becomes a status label, since its listener was cleared above.
            if (SpUserModel.isOrgChecked()) {
                binding.tvSubmit.text = "审核通过"
            } else if (SpUserModel.isOrgChecking()) {
                binding.tvSubmit.text = "审核中"
            }

        } else if (SpUserModel.isOrgUser() && SpUserModel.isOrgChecking()) {
            //审核中

        }

    }

    private fun submit() {
        // Installs the submit listener: each tap collects, checks and sends.
        binding.tvSubmit.setOnClickListener {
            //1.提取值
            presenter.reqParams.org_name = binding.tvOrganName.getContentText().text.toString()
            presenter.reqParams.contact = binding.tvOrganContact.getContentText().text.toString()
            presenter.reqParams.tel = binding.tvOrganTel.getContentText().text.toString()
            presenter.reqParams.email = binding.tvOrganEmail.getContentText().text.toString()
            // This replaces the region text set by the address dialog with the long-address
            // field's text.
            presenter.reqParams.address = binding.tvOrganAddressLong.getContentText().text.toString()

            //2.校验值
            val isEmpty = PickerManager.isEmpty(
                presenter.headerUrl to "LOGO未选择",
                presenter.reqParams.org_name to "机构全称未填写",
                presenter.reqParams.org_type?.toString() to "机构类型未填写",
                presenter.reqParams.contact to "联系人未填写",
                presenter.reqParams.tel to "联系电话未填写",
                presenter.reqParams.email to "邮箱未填写",
                presenter.reqParams.province_id to "所在地区未填写",
                presenter.reqParams.address to "机构地址未填写",
                presenter.idBackPhoto to "营业执照未上传",
                presenter.idFrontPhoto to "机构门头照未上传",
                presenter.introPhoto to "负责人身份证正面未上传",
                presenter.certPhoto to "负责人身份证反面未上传"
            )
            // isEmpty returns a pair: first tells whether a required value is missing, second
            // holds the message to show for it.
            if (isEmpty.first) {
                ToastUtil.show(isEmpty.second)
                return@setOnClickListener
            }

            //3.防止重复提交
            val current = System.currentTimeMillis()
            // Example: lastTime 10000 and a tap at 12500 gives 2500 < 3000, so it is refused; a
            // tap at 13000 gives 3000 and goes through.
            if (current - lastTime < 3000) {
                ToastUtil.show("请不要重复提交")
                return@setOnClickListener
            }
            // lastTime changes only after validation passes, so taps rejected for missing fields
            // do not start the three-second window.
            lastTime = current
            //4.提交
            presenter.submit {
                // The presenter decides when this block runs; it swaps the form for the
                // under-review view.
                showChecking()
            }
        }
    }

    /**
     * Opens a bottom-sheet region chooser and passes the chosen levels to action as ReqParams
     * keyed by province_id, city_id, area_id and address.
     */
    private fun showAddressDialog(action: (params: ReqParams) -> Unit) {
        val dialog = BottomDialog(this)
        // The second argument sets three levels: province, then city, then area.
        val selector = Selector(this, 3)

        // currentDeep is the level being opened, from 0 upward, and preId is the id picked at the
        // level before it; each level's list is loaded from AddressDataManager.
        selector.setDataProvider { currentDeep, preId, receiver ->
            Log.i(TAG, "provideData: currentDeep >>> $currentDeep preId >>> $preId")
            when (currentDeep) {
                0 -> {
                    receiver.send(AddressDataManager.getCityLevel1())
                }

                1 -> {
                    receiver.send(AddressDataManager.getCityLevel2(preId))
                }

                2 -> {
                    receiver.send(AddressDataManager.getCityLevel3(preId))
                }

                else -> {
                    // Any unexpected depth falls back to the top-level list.
                    receiver.send(AddressDataManager.getCityLevel1())
                }
            }
        }

        selector.setSelectedListener { list ->
            var str = ""
            // Names are joined with a trailing space, e.g. levels named A, B and C give "A B C ".
            for (element in list) str += element.name + " "
            val params = ReqParams()
            // Fewer than three levels leaves params empty; action still runs, so the label and
            // address get the empty-string fallback.
            if (list.size == 3) {
                params["province_id"] = list[0].id.toString()
                params["city_id"] = list[1].id.toString()
                params["area_id"] = list[2].id.toString()
                params["address"] = str
            }
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
            // The dialog is dismissed before action runs, so the caller updates the form after the
            // sheet is closed.
            dialog.dismiss()
            action.invoke(params)
        }
        // init must receive the selector before show, or the sheet has no content.
        dialog.init(this@OrganizationCreateActivity, selector)
        dialog.show()
    }

}
