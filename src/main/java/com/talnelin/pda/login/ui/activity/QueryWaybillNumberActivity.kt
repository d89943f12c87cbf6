/*
 * Lets the user type or scan a waybill number, optionally put a carrier code before it, and hand
 * it back to the activity that launched this one. onCreate sets up the edit box and the back and
 * search buttons, then initView wires the carrier buttons and the keyboard's Enter and Search
 * actions. The carrier buttons go through onClick into applyPrefix, which rewrites the box text in
 * place. Search, Enter and the Search action all end in submitSearch, which returns the text and
 * closes the screen.
 */
package com.talnelin.pda.login.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talnelin.pda.login.R
import com.talnelin.view.toast.Toasty
import java.util.regex.Matcher
import java.util.regex.Pattern

class QueryWaybillNumberActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var contentEditText: EditText
    /**
     * Holds the activity itself and is used only as the context for the empty-input toast.
     */
    private lateinit var appContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = this
        setContentView(R.layout.activity_query_waybill_number)

        contentEditText = findViewById(R.id.evContent)

        // 关键设置：使编辑框可获取焦点，且请求焦点
        contentEditText.isFocusable = true
        contentEditText.isFocusableInTouchMode = true

        // 输入类型为文本，原始输入类型为数字
        contentEditText.inputType = InputType.TYPE_CLASS_TEXT
        contentEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        contentEditText.requestFocus()

        findViewById<View>(R.id.imgBack).setOnClickListener { view -> finishWithResult(view) }
        findViewById<View>(R.id.tvSearch).setOnClickListener { view ->
            submitSearch()
        }
        initView()
    }

    private fun finishWithResult(view: View) {
        // Back returns RESULT_OK with the launching intent and no "SearchContent" extra, so
        // callers can tell it apart from a search, which uses code 200.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initView() {
        findViewById<View>(R.id.tvYT).setOnClickListener(this)
        findViewById<View>(R.id.tvYTG).setOnClickListener(this)
        findViewById<View>(R.id.tvSF).setOnClickListener(this)
        findViewById<View>(R.id.tvJD).setOnClickListener(this)
        findViewById<View>(R.id.tvJDV).setOnClickListener(this)
        findViewById<View>(R.id.tvJT).setOnClickListener(this)
        findViewById<View>(R.id.tvDPK).setOnClickListener(this)

        // Handles both the IME Search action and a raw Enter key, so scanner input and phone
        // keyboards end in the same submit.
        contentEditText.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索动作
                println("这里是监听扫码枪的回车事件")
                // 这里是扫码枪输入回车的反应事件
                submitSearch()
                return@OnEditorActionListener true
            }
            // 回车键按下
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && view?.text != null && event.action == KeyEvent.ACTION_DOWN) {
                println("这里是监听手机的回车事件")

                // 手机回车的反应事件
                submitSearch()
            }
            // Returning true for every action also swallows Enter presses that did not match any
            // case above.
            true // 返回true表示消费事件，不再传递
        })
    }

    private fun applyPrefix(prefix: String) {
        val originStr = contentEditText.text.toString()
        val originStrLength = originStr.length
        // Text containing a letter is treated as already prefixed, and everything before its first
        // digit is replaced. For example, JD on "SF123" gives "JD123", and on "ABC" gives just
        // "JD". Text with no letters keeps its prefix: "123" becomes "JD123", and empty text
        // becomes "JD".
        if (originStrLength > 0 && judgeContainsStr(originStr)) {
            // 获取到第一个数字的下标
            var index = -1
            // The loop runs to the end of the text, but the index is only taken from the first
            // digit.
            originStr.forEachIndexed { i, c ->
                val isDigit = c.isDigit()
                if (isDigit && index == -1) {
                    index = i
                }
            }
            if (index != -1) {
                val str = originStr.substring(index, originStr.length)//单号
                contentEditText.setText("$prefix$str")//前缀+单号
            } else {
                contentEditText.setText("$prefix")//仅前缀
            }

        } else {
            //前缀+原单号
            contentEditText.setText("$prefix$originStr")
        }
        // Moves the cursor to the end so the user can keep typing after the new prefix.
        contentEditText.setSelection(contentEditText.length())
    }

    private fun submitSearch() {
        //获取Editext的内容
        if (contentEditText.getText().toString().length > 0) {
            //把输入内容作为结果返回
            intent.putExtra("SearchContent", contentEditText.getText().toString())
            // The custom code 200 tells the caller to read the "SearchContent" extra.
            setResult(200, intent)
            finish()
        } else {
            Toasty.info(appContext, "请输入单号").show()
        }
    }

    fun judgeContainsStr(str: String?): Boolean {
        // Matches when the text holds at least one ASCII letter anywhere.
        val regex = ".*[a-zA-Z]+.*"
        val m: Matcher = Pattern.compile(regex).matcher(str)
        return m.matches()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Each carrier button maps to a fixed prefix; any other view id does nothing.
        when (v.id) {
            R.id.tvYT -> {
                applyPrefix("YT")
            }
            R.id.tvYTG -> {
                applyPrefix("YTG")
            }
            R.id.tvSF -> {
                applyPrefix("SF")
            }
            R.id.tvJD -> {
                applyPrefix("JD")
            }
            R.id.tvJDV -> {
                applyPrefix("JDV")
            }
            R.id.tvJT -> {
                applyPrefix("JT")
            }
            R.id.tvDPK -> {
                applyPrefix("DPK")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On teardown, the box drops focus and the soft keyboard is hidden using the box's window
        // token.
        contentEditText.setFocusable(false)
        contentEditText.clearFocus()
        // 手动隐藏软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0)
    }
}
