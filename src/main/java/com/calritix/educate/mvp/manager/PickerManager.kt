/*
 * Wraps third-party picker widgets in one stateless object: a gallery selector that returns one
 * item of any media type, a date picker and a one-column option picker. Each reports the user's
 * choice through a lambda passed in by the caller. Two vararg emptiness checks sit alongside them
 * for form input; the Pair form also returns the label of the first empty value.
 */
package com.calritix.educate.mvp.manager

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.calritix.educate.mvp.imageselector.GlideEngine
import java.util.Date
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.picker.TimePicker

object PickerManager {

    fun showImageSelector(context: Context, action: (Any, String, Boolean) -> Unit) {
        // Only an Activity can open the selector; any other Context yields null and
        // nothing is shown, so action is never called.
        when (context) {
            is Activity -> PictureSelector.create(context)
            else -> null
        }?.let {
            it.openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        Log.d("picker", "result " + result)
                        if (result.isNotEmpty()) {
                            // Only the first item is used, although min and max are both one;
                            // content paths become a Uri, and other paths are passed on as the raw
                            // string. A missing realPath becomes an empty string, and false marks
                            // the selection as not cancelled.
                            val media = result[0]
                            val path = media.path
                            val data: Any = if (PictureMimeType.isContent(path)) {
                                Uri.parse(path)
                            } else {
                                path
                            }
                            action(data, media.realPath ?: "", false)
                        }
                    }

                    override fun onCancel() {
                        // On cancel the caller gets empty strings for both values and true, so it
                        // can tell this apart from a real selection.
                        action("", "", true)
                    }
                })
        }
    }

    fun showTimePicker(context: Context, selectTime: Long = 946684800000L,  action: (Date, String) -> Unit) {
        TimePicker.Builder(context, 7, object : TimePicker.OnTimeSelectListener {
            override fun onTimeSelect(picker: org.jaaksi.pickerview.picker.TimePicker?, date: Date?) {
                // A null date gives the caller the current time, but the formatter still receives
                // the original, possibly null, date.
                action(date ?: Date(), FormatManager.getDateFormat(date))
            }
        }).setRangDate(0, Date().time)
            .setSelectedDate(selectTime)
            .setInterceptor { view, params ->
                view.visibleItemCount = 5
                // Every column shows five rows; columns whose tag is 1 or 2 wrap around, so
                // scrolling past the end restarts from the top.
                val tag = view.tag as Int
                when (tag) {
                    1, 2 -> {
                        view.setIsCirculation(true)
                    }
                }
            }
            .setFormatter(object : TimePicker.Formatter {
                override fun format(picker: TimePicker, type: Int, position: Int, num: Long): CharSequence {
                    // Years as they are, the other columns padded to two digits
                    return if (type == TimePicker.TYPE_YEAR) num.toString() else String.format("%02d", num)
                }
            }).create().dialog().showDialog()
    }

    fun <T> show1Picker(context: Context, list: List<PickerBean<T>>,  action: (PickerBean<T>) -> Unit) {
        OptionPicker.Builder(context, 1, object : OptionPicker.OnOptionSelectListener {
            override fun onOptionSelect(picker: OptionPicker?, position: IntArray?, selectedOptions: Array<out OptionDataSet>?) {
                // A null position or option array ends the callback quietly without calling
                // action.
                position ?: return
                selectedOptions ?: return
                // Only the first column's option is forwarded, and only when it is a PickerBean;
                // the cast to T is unchecked.
                if (selectedOptions[0] is PickerBean<*>){
                    action(selectedOptions[0] as PickerBean<T>)
                }
            }
        }).create().apply {
            setData(list)
        }.show()
    }

    /**
     * Returns true at the first null or empty argument, so isEmpty("a", "") is true; calling it
     * with no arguments returns false.
     */
    fun isEmpty(vararg args: String?): Boolean{
        args.forEach {
            when {
                it == null-> return true
                it.isEmpty()-> return true
            }
        }
        return false
    }
    
    /**
     * Each pair holds a value and its label; isEmpty("x" to "name", null to "phone") returns
     * (true, "phone"), and returns (false, "") when every value is filled.
     */
    fun isEmpty(vararg args: Pair<String?, String>): Pair<Boolean, String>{
        args.forEach {
            when {
                it.first == null-> return Pair(true, it.second)
                it.first!!.isEmpty()-> return Pair(true, it.second)
            }
        }
        return Pair(false, "")
    }

}
