/*
 * Edits the stored user's profile. It fills the avatar, id, email, type/sex and date fields from
 * the saved user and lets pickers change them. Each picker choice is written at once into
 * `presenter.params`, and the chosen avatar path is kept in `picRealPath`. On submit the email is
 * checked, added to those params, and sent together with the path to `presenter.submit`.
 * Organisation accounts and individual accounts reuse the same two label views with different
 * titles, data sources and parameters.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.appcompat.app.AlertDialog
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.extend.setCorner
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMeBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.manager.PickerBean
import com.calritix.educate.mvp.manager.PickerManager
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MePresenter

class MeActivity : AppBaseActivity<MePresenter, ActivityMeBinding>() {

    override fun initView() {
        setTitleAndBold("个人信息", true)
        binding.layoutMineItems.setCorner(5f)
        binding.tvRequest.setCorner(5f)
        binding.tvRequest.setOnClickListener {
            submit()
        }
        initData()
    }

    private fun initData() {
        // Reads the saved user once, so later changes appear only on screen and in
        // `presenter.params` until submit.
        SpUserModel.getUser().also { user ->
            Glide.with(this).load(user.avatar)
                .apply(AppConstant.defaultHeaderOption)
                .into(binding.ivMeHeader)
            // Shows an empty id when the user has none.
            binding.labelMeVip.setLabContent(user.id?.toString() ?: "")
            binding.ivMeHeader.setOnClickListener { view ->
                showImageSelector()
            }

            binding.editEmail.setLabContent(user.email ?: "")

            // Organisation branch: labelBirthday shows the founding time and labelSex shows the
            // organisation type. The else branch uses them for birthday and sex.
            if (SpUserModel.isOrgUser()) {//机构设置机构信息
                binding.labelBirthday.setLabTip("创建时间")
                // The stored time is in seconds, so it is multiplied by 1000. For example,
                // 1600000000 becomes 1600000000000 ms. A missing value becomes 0.
                binding.labelBirthday.setLabContent(
                        FormatManager.getDateFormat(1000L * (user.founded_time?.toLong() ?: 0L))
                )
                binding.labelBirthday.setOnClickListener {
                    PickerManager.showTimePicker(this) { date, strFormat ->
                        binding.labelBirthday.setLabContent(strFormat)
                        presenter.params.apply {
                            // Converts picker milliseconds back to seconds and drops the
                            // remainder. For example, 1600000000123 becomes 1600000000.
                            founded_time = (date.time / 1000)
                        }
                    }
                }

                binding.labelSex.setLabTip("机构类型")
                val orgType = SpAppConfigModel.getOrgType()
                // Leaves the label unchanged when the user has no org_type or no configured type
                // has a matching id.
                val userOrgType = user.org_type?.let { orgType.firstOrNull { it.id == user.org_type?.toInt() } }
                userOrgType?.let {
                    binding.labelSex.setLabContent(it.name)
                }

                binding.labelSex.setOnClickListener {
                    // Built from the type list read once in initData, mapping each name to its id
                    // for the picker.
                    val list = orgType.map {
                        PickerBean(it.name, it.id)
                    }
                    PickerManager.show1Picker(this, list) {
                        binding.labelSex.setLabContent(it.name)
                        presenter.params.apply {
                            // Stores the picked entry's id value, not its name.
                            org_type = it.valueBean
                        }
                    }
                }
            } else {//用户直接获取用户性别
                binding.labelSex.setLabTip("性别")

                // Read once and shared by the picker options and the initial label lookup below.
                val userSex = SpAppConfigModel.getUserSex()
                binding.labelSex.setOnClickListener {
                    PickerManager.show1Picker(
                            this,
                            userSex.map {
                                PickerBean(
                                        it.name,
                                        it.id
                                )
                            }) {
                        binding.labelSex.setLabContent(it.name)
                        presenter.params.sex = it.valueBean
                    }
                }
                // Same lookup rule as org_type: no label when sex is missing or matches no
                // configured id.
                val nowUserSex = user.sex?.let { userSex.firstOrNull { it.id == user.sex?.toInt() } }
                nowUserSex?.let { binding.labelSex.setLabContent(it.name) }

                //set user birthday
                binding.labelBirthday.setLabTip("出生年月")

                // 获取到的是秒,转换为毫秒
                if (!user.birthday.isNullOrEmpty()) {
                    // Shown only when a birthday string exists. It is read as seconds and scaled
                    // to milliseconds like founded_time.
                    val nowUserBirthday = user.birthday
                    binding.labelBirthday.setLabContent(
                            FormatManager.getDateFormat(1000L * nowUserBirthday.toLong())
                    )
                }
                binding.labelBirthday.setOnClickListener {
                    PickerManager.showTimePicker(this) { date, strFormat ->
                        binding.labelBirthday.setLabContent(strFormat)
                        presenter.params.apply {
                            // Seconds, matching the scale the stored birthday is read in.
                            birthday = (date.time / 1000)
                        }
                    }
                }
            }
        }

    }

    /**
     * Null until an image is picked. A cancelled pick leaves the earlier value, which submit
     * passes on as is.
     */
    var picRealPath: String? = null
    private fun showImageSelector() {
        PickerManager.showImageSelector(this) { path, realPath, isCancel ->
            if (isCancel) return@showImageSelector
            // Keeps the real path for upload, while the preview loads the picker's display path.
            picRealPath = realPath
            Glide.with(activity).load(path).into(binding.ivMeHeader)
        }
    }

    fun submit() {
        // Trimmed, so an email of only spaces counts as empty and stops submission.
        val email = binding.editEmail.getContentText().text.toString().trim()
        if (email.isEmpty()) {
            ToastUtil.show("邮箱不能为空")
            return
        }
        presenter.params.email = email
        // The params already hold any picker changes. Only the email is set here.
        presenter.submit(picRealPath) {

        }

    }

    private fun requestRecordPermission() {
        // 申请权限

        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {

                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // On denial, shows a dialog that cannot be dismissed by tapping outside.
                        // Its positive button opens the permission settings for the denied
                        // permissions.
                        val builder = AlertDialog.Builder(
                                activity, R.style.Theme_AppCompat_DayNight_Dialog
                        )
                        builder.setMessage("照相权限被拒绝")
                        builder.setPositiveButton("设置") { _, _ -> XXPermissions.startPermissionActivity(activity, permissions) }
                        builder.setNegativeButton("取消") { _, _ ->
                        }
                        builder.setCancelable(false)
                        builder.show()
                    }

                })

    }

    override fun createStatusBarConfig(): ImmersionBar {
        // Keeps the base status bar setup and only changes its colour to white.
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }
}
