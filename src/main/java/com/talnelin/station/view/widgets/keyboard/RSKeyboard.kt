/*
 * Drives an on-screen keyboard bound to one EditText, editing its text at the cursor instead of
 * using the system input method. The constructor finds the keyboard view under the given root.
 * attachTo stores the EditText, gives the view the mode and the key listener, and suppresses the
 * system keyboard. Keys do nothing until attachTo has run. The mode picks which labels the prefix
 * keys insert. Cancel and Done, plus Send or Enter from the editor, go to the optional listener
 * fields.
 */
package com.talnelin.station.view.widgets.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.SparseArray
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.talnelin.station.sdk.utils.SoundPoolUtils
import com.talnelin.station.view.R

/**
 * Describe:员工站系统键盘
 */
class RSKeyboard(rootView: View, var mode: Int) {
    /**
     * The root view must contain a child with id keyboard_view of this custom view type.
     */
    private val keyboardView: RSKeyboardView = rootView.findViewById(R.id.keyboard_view)
    /**
     * Null until attachTo is called; while null, onKey ignores every key.
     */
    private var editText: EditText? = null

    companion object {
        const val QUERY_MODE = 1//查询模式
        const val LIGHT_MODE = 2//涂改模式

        /**
         * Negative codes keep these prefix keys apart from the positive character codes that onKey
         * inserts as text.
         */
        const val KEY_YT_CODE: Int = -102
        const val KEY_YTG_CODE: Int = -103
        const val KEY_YTD_CODE: Int = -104
        const val KEY_SF_CODE: Int = -105
        const val KEY_JD_CODE: Int = -106
        const val KEY_JDV_CODE: Int = -107
        const val KEY_JT_CODE: Int = -108
        const val KEY_DPK_CODE: Int = -109

        const val KEY_EXPRESS_TITLE_CODE: Int = -101//运单尾部[]符号
        const val KEY_EXPRESS_SOFT_CHANGE_CODE: Int = -100//运单录入软键盘切换按键
        const val KEY_EXPRESS_DIVIDER_CODE = -99//录入分隔符

        /**
         * The same value as Keyboard.KEYCODE_DELETE.
         */
        const val KEY_DELETE_CODE = -5//删除按键
        /**
         * ASCII code of the hyphen character.
         */
        const val KEY_CENTER_LINE_CODE = 45//字符-

        @SuppressLint("ObsoleteSdkInt")
        fun hideSystemSoftKeyboard(context: Context, editText: EditText) {
            // Stops the system keyboard from opening when the field gains focus; the next call
            // hides one already showing for this window.
            editText.showSoftInputOnFocus = false

            //隐藏系统软键盘
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                it.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }


    /**
     * Created during construction, so the labels below are fixed from the mode at that time;
     * reassigning mode later changes only the setMode and toggle calls.
     */
    private val actionListener: KeyboardView.OnKeyboardActionListener =
        object : KeyboardView.OnKeyboardActionListener {
            override fun onPress(primaryCode: Int) {}

            override fun onRelease(primaryCode: Int) {}

            // In QUERY_MODE, key -103 inserts "YTG"; in LIGHT_MODE the same key inserts "B". With
            // any other mode the map stays empty, and these codes reach the last branch of onKey.
            private val keyLabels = SparseArray<String>(5).apply {
                if (mode == QUERY_MODE) {
                    put(KEY_YT_CODE, "YT")
                    put(KEY_YTG_CODE, "YTG")
                    put(KEY_YTD_CODE, "YTD")
                    put(KEY_SF_CODE, "SF")
                    put(KEY_JD_CODE, "JD")
                    put(KEY_JDV_CODE, "JDV")
                    put(KEY_JT_CODE, "JT")
                    put(KEY_DPK_CODE, "DPK")
                } else if (mode == LIGHT_MODE) {
                    put(KEY_YT_CODE, "A")
                    put(KEY_YTG_CODE, "B")
                    put(KEY_YTD_CODE, "C")
                    put(KEY_SF_CODE, "D")
                    put(KEY_JD_CODE, "E")
                    put(KEY_JDV_CODE, "F")
                    put(KEY_JT_CODE, "G")
                    put(KEY_DPK_CODE, "H")
                }
            }

            private val letterLabels = SparseArray<String>(26)

            private val prefixYt = "YT"
            private val prefixYtg = "YTG"
            private val prefixYtd = "YTD"
            private val prefixSf = "SF"
            private val prefixJd = "JD"
            private val prefixJdv = "JDV"
            private val prefixJt = "JT"
            private val prefixDpk = "DPK"

            // Every edit happens at selectionStart; branches that return skip the haptic tap at
            // the end.
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                editText?.let { editText ->
                    val editable = editText.text
                    val start: Int = editText.selectionStart

                    when (primaryCode) {
                        // Divider and title keys insert nothing but still reach the haptic tap
                        // below.
                        KEY_EXPRESS_DIVIDER_CODE -> {//运单分隔符

                        }
                        KEY_DELETE_CODE -> {//删除字符
                            // A keyCodes array with exactly one entry makes delete a no-op, with
                            // no sound and no haptic.
                            if (keyCodes != null && keyCodes.size == 1) {
                                return
                            }
                            if (editable != null && editable.isNotEmpty()) {
                                if (start > 0) {
                                    // Removes the character before the cursor: with "AB12" and the
                                    // cursor at 3, range 2..3 removes "1". The key sound plays
                                    // only when something is removed.
                                    editable.delete(start - 1, start)
                                    SoundPoolUtils.getInstance().playKeySound()
                                }
                            }
                            return
                        }
                        KEY_EXPRESS_TITLE_CODE -> {//运单判断，按下则不执行任何操作

                        }
                        KEY_EXPRESS_SOFT_CHANGE_CODE -> {//切换软键盘
                            SoundPoolUtils.getInstance().playKeySound()
                            // The view switches layouts based on the mode; text is left unchanged.
                            keyboardView.toggleByBzMode(mode)
                            editText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            return
                        }
                        Keyboard.KEYCODE_CANCEL -> {//取消键
                            // With no listener set, Cancel only gives haptic feedback.
                            onKeyBoardCancelListener?.onCancel()
                            editText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            return
                        }
                        Keyboard.KEYCODE_DONE -> {//确定键

                            SoundPoolUtils.getInstance().playEnterSound()
                            onKeyboardOkListener?.onDone()
                            editText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            return
                        }
                        else -> {
                            val code: Char
                            when {
                                // Prefix keys insert their whole mapped label at the cursor, with
                                // sound.
                                keyLabels.indexOfKey(primaryCode) >= 0 -> {//运单号前缀的匹配

                                    SoundPoolUtils.getInstance().playKeySound()
                                    editable.insert(start, keyLabels.get(primaryCode))
                                }
                                // ASCII A to Z: code 70 inserts "F".
                                primaryCode in 65..90 -> {//无实体键盘的情况输入字母
                                    code = primaryCode.toChar()
                                    SoundPoolUtils.getInstance().playKeySound()
                                    editable.insert(start, code.toString()) // 输入大写字母
                                }
                                // Digits and hyphen: code 55 inserts "7".
                                primaryCode in 48..57 || primaryCode == KEY_DELETE_CODE || primaryCode == KEY_CENTER_LINE_CODE -> {//0 1 2 3 4 5 6 7 8 9 删除-
                                    code = primaryCode.toChar()
                                    SoundPoolUtils.getInstance().playKeySound()
                                    editable.insert(start, code.toString())
                                }
                                else -> {
                                    //其他按键直接输入字符（不播放按键音），特殊按键除外
                                    if (primaryCode != KEY_EXPRESS_TITLE_CODE &&
                                        primaryCode != KEY_EXPRESS_SOFT_CHANGE_CODE &&
                                        primaryCode != KEY_EXPRESS_DIVIDER_CODE) {
                                        // Any other code is inserted as its character with no key
                                        // sound.
                                        code = primaryCode.toChar()
                                        editable.insert(start, code.toString())
                                    }
                                }
                            }
                        }
                    }
                    // Reached after the divider and title keys and after every character
                    // insertion.
                    editText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

                }
            }

            override fun onText(text: CharSequence?) {}

            override fun swipeLeft() {}

            override fun swipeRight() {}

            override fun swipeDown() {}

            override fun swipeUp() {}

        }

    /**
     * Optional; when null, the Cancel key only gives haptic feedback.
     */
    var onKeyBoardCancelListener: OnKeyboardCancelListener? = null

    /**
     * Optional; when null, Done and the editor actions still play the enter sound.
     */
    var onKeyboardOkListener: OnKeyboardDoneListener? = null

    //连接editText框
    fun attachTo(editText: EditText) {
        // Calling this again rebinds the shared listener to the new EditText; the previous one
        // keeps its click and touch handlers.
        this.editText = editText

        keyboardView.setMode(mode)
        keyboardView.setOnKeyboardActionListener(actionListener)

        //初始化屏蔽系统弹出的键盘
        editText.setOnClickListener { showKeyboard() }
        //点击事件
        editText.setOnTouchListener { _, _ ->
            editText.requestFocus()
            // Focus is taken on every touch so the cursor lands in this field before the system
            // keyboard is suppressed.
            editText.requestFocusFromTouch()
            //隐藏系统键盘
            hideSystemSoftKeyboard(editText.context, editText)
            // Returning false lets the EditText handle the touch as usual, so cursor placement and
            // the click listener that shows the keyboard still run.
            false
        }
        // Enter from a hardware keyboard or an IME reaches onDone this way, like the Done key but
        // without haptic feedback.
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Send and Enter are always consumed. onDone fires on ACTION_UP, or when the action
                // comes without a key event, so one press triggers it once.
                return if ((actionId == EditorInfo.IME_ACTION_SEND) ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER) ||
                    (event?.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                    if (event == null || event.action == KeyEvent.ACTION_UP) {
                        SoundPoolUtils.getInstance().playEnterSound()
                        onKeyboardOkListener?.onDone()
                    }
                    true
                } else {
                    false
                }
            }
        })

    }

    fun hideKeyBoard() {
        // Hiding with GONE removes the keyboard's space from the layout.
        if (keyboardView.visibility == View.VISIBLE) {
            keyboardView.visibility = View.GONE
        }
    }

    /**
     * Called only by the click listener set in attachTo.
     */
    private fun showKeyboard() {
        if (keyboardView.visibility != View.VISIBLE) {
            keyboardView.visibility = View.VISIBLE
        }
    }

    /**
     * Notified when the keyboard's Cancel key is pressed.
     */
    interface OnKeyboardCancelListener {
        fun onCancel()
    }

    /**
     * Notified by the Done key and by Send or Enter editor actions.
     */
    interface OnKeyboardDoneListener {
        fun onDone()
    }

}
