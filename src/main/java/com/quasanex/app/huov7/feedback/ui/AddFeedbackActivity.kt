/*
 * Collects a feedback report made of one of six fixed problem types, up to 1000 characters of
 * text, a mobile number and up to five screenshots, then posts it as a multipart request to
 * feedback/add. The type, text and mobile are kept as a draft in SP by saveDraft and restored in
 * setupUI, and clearDraft resets them. Submitting runs validateAndSubmit, then CompressImageTask
 * when images exist, then the hint dialog, then submitFeedback. The confirm button calls
 * submitFeedback at once, or sets submitOnCompressed so that onPostExecute calls it. The
 * background task writes compressedFiles, and submitFeedback reads it.
 */
package com.quasanex.app.huov7.feedback.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView

import android.support.v7.widget.LinearLayoutManager

import com.donkingliang.imageselector.utils.ImageSelector
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.feedback.model.CommitFeedbackRequestBean
import com.quasanex.app.huov7.feedback.model.FeedbackUpdateEvent
import com.quasanex.app.huov7.feedback.model.ProblemTypeBean
import com.quasanex.app.huov7.feedback.provider.ProblemTypeItemProvider
import com.quasanex.app.huov7.feedback.view.ZzImageBoxNew
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.MediaResource
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.FeedbackHintDialogUtil
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.liang530.log.SP
import com.liang530.log.T

import java.io.File

import kotlinx.android.synthetic.main.activity_add_feedback.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban

class AddFeedbackActivity : ImmerseActivity() {

    /**
     * onActivityResult accepts only image-selector results that carry this code.
     */
    private val requestCode = 300
    lateinit var problemTypes: ArrayList<ProblemTypeBean>
    lateinit var typeAdapter: MultiTypeAdapter
    private val items = Items()
    lateinit var imgs: ArrayList<String>
    private var compressTask: CompressImageTask? = null //压缩
    /**
     * Read from the "flag" extra; when true, typeId is forced to 0 after the draft is loaded, so
     * that type is preselected.
     */
    private var flagExtra = false
    /**
     * -1 means no type chosen; validateAndSubmit rejects it, and clearDraft writes it back.
     */
    private var typeId = -1
    /**
     * content and mobile hold trimmed input captured by saveDraft or validateAndSubmit;
     * submitFeedback sends these captured values, not the live field text.
     */
    private var content = ""
    private var mobile = ""
    /**
     * Cleared on each validation and replaced wholesale by CompressImageTask on its background
     * thread.
     */
    private var compressedFiles = mutableListOf<File>()
    private var submitOnCompressed = false // 确认时压缩未完成，压缩完成后再提交

    /**
     * The back key keeps the draft, as the title-left button does.
     */
    override fun onBackPressed() {
        saveDraft()
        super.onBackPressed()

    }

    /**
     * Each key is committed synchronously; values are trimmed, so a restored draft has no leading
     * or trailing whitespace.
     */
    private fun saveDraft() {
        content = et_feedback_content.text.toString().trim()
        mobile = et_mobile.text.toString().trim()

        SP.putInt("feedbackTypeId", typeId).commit()
        SP.putString("feedbackContent", content).commit()
        SP.putString("feedbackMobile", mobile).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_feedback)
        setupUI()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * On ACTION_DOWN the keyboard is hidden when the touch lands outside the focused EditText's
     * window bounds; for a field with left 40 and width 600, a touch at x=700 is outside. The
     * event still goes to super, so the tap reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val right = left + v.getWidth()
                val bottom = top + v.getHeight()
                updateKeyboardState(event.x > left && event.x < right
                        && event.y > top && event.y < bottom)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun updateKeyboardState(isFocus: Boolean) {
        if (!isFocus) {
            PhoneUtil.hideSoftKeyboard(this)
        }

    }

    /**
     * The draft is read before flagExtra can override typeId, and items are filled before their
     * selected flags are set from typeId.
     */
    fun setupUI() {
        iv_titleLeft.setOnClickListener {
            saveDraft()
            finish()
        }
        flagExtra = intent.getBooleanExtra("flag", false)
        tv_titleName.text = "添加反馈"
        typeId = SP.getInt("feedbackTypeId", -1)
        content = SP.getString("feedbackContent", "")
        mobile = SP.getString("feedbackMobile", "")

        if (flagExtra) {
            typeId = 0
        }

        imgs = ArrayList<String>()
        problemTypes = ArrayList<ProblemTypeBean>()
        problemTypes.add(ProblemTypeBean(0, "游戏质量或内容问题"))
        problemTypes.add(ProblemTypeBean(1, "平台内容错误或垃圾信息"))
        problemTypes.add(ProblemTypeBean(2, "受到恶意攻击或发现不良内容"))
        problemTypes.add(ProblemTypeBean(3, "示例APP优化及建议"))
        problemTypes.add(ProblemTypeBean(4, "客服服务质量反馈"))
        problemTypes.add(ProblemTypeBean(5, "其他"))
        items.addAll(problemTypes)

        // Only the bean whose id equals typeId is marked; ids run 0 to 5, so a typeId of -1 marks
        // none.
        for (bean in items) {
            val typeBean = bean as ProblemTypeBean
            typeBean.selected = typeBean.id == typeId
        }

        et_feedback_content.setText(Editable.Factory.getInstance().newEditable(content))
        et_mobile.setText(Editable.Factory.getInstance().newEditable(mobile))

        rclv_problem_type.setLayoutManager(MyLinearLayoutManager(mContext))
        rclv_problem_type.setItemAnimator(RecyclerViewNoAnimator())
        typeAdapter = MultiTypeAdapter(items)
        val providerDelegate = ProblemTypeItemProvider()
        // Keeps a single selection: the clicked bean is marked, all others are cleared, and the
        // whole list is redrawn.
        providerDelegate.setOnItemClickListener(object : ProblemTypeItemProvider.OnItemClickListener {
            override fun onItemClick(data: ProblemTypeBean) {
                data.selected = true
                setTypeId(data.id)
                for (bean in problemTypes) {
                    if (bean.id != data.id) {
                        bean.selected = false
                    }
                }
                typeAdapter.notifyDataSetChanged()
            }
        })
        typeAdapter.register(ProblemTypeBean::class.java, providerDelegate)
        rclv_problem_type.setAdapter(typeAdapter)

        et_feedback_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The space/newline filter is installed again on every text change.
                setEditTextInputSpace(et_feedback_content)
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter uses the trimmed length. Pasting 1200 characters truncates the field
                // to the first 1000 and moves the cursor to the end; that setText fires this
                // watcher again, which then shows 1000/1000.
                val content = s.toString().trim { it <= ' ' }
                if (content.length <= 1000) {
                    tv_count.text = "${content.length}/1000字"
                } else {
                    et_feedback_content.setText(content.substring(0, 1000))
                    et_feedback_content.setSelection(1000)
                }
            }
        })
        // Stops the scrolling parent from stealing the gesture until the finger lifts, so the
        // multiline field can scroll itself; returning false lets the EditText still handle the
        // event.
        et_feedback_content.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (MotionEvent.ACTION_UP == event.getAction()) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        imagebox.setOnImageClickListener(object : ZzImageBoxNew.OnImageClickListener {
            override fun onImageClick(position: Int, url: String?, iv: ImageView?) {
                // Each image path becomes a MediaResource of kind 1, and the viewer opens at the
                // tapped position.
                val list = imagebox.getAllImages() as ArrayList<String>
                if (list.isNotEmpty()) {
                    val imgList = ArrayList<MediaResource>()
                    for (imgUrl in list) {
                        imgList.add(MediaResource(imgUrl, 1))
                    }
                    GameMediaResourceDetailActivity.start(mContext, imgList, position, 2)
                }
            }

            override fun onDeleteClick(position: Int, url: String?) {
                imagebox.removeImage(position)
                tv_img_count.text = imagebox.getAllImages().size.toString() + "/5 图片"
            }

            // At five images a toast refuses; otherwise the selector allows five in total and
            // preselects the current images, so its result is the complete new set.
            override fun onAddClick() {
                val list = imagebox.getAllImages()
                if (list.size >= 5) {
                    T.show(mContext, "最多添加5张截图")
                    return
                }
                val selector = ImageSelector.builder()
                selector.useCamera(false)
                selector.setMaxSelectCount(5)
                selector.setSingle(false)
                // Both branches open the selector; they differ only in whether current images are
                // preselected.
                if (list.size > 0) {
                    selector.setSelected(list as ArrayList<String>)
                    selector.start(this@AddFeedbackActivity, requestCode)
                } else {
                    selector.start(this@AddFeedbackActivity, requestCode)
                }
            }
        })

        tv_commit.setOnClickListener {
            // isFastClick filters rapid repeat taps, so one tap starts one validation.
            if (!CommonUtil.isFastClick()) {
                validateAndSubmit()
            }
        }

    }

    fun setTypeId(typeId: Int) {
        this.typeId = typeId
    }

    /**
     * Checks type, content and mobile in that order; the first failure shows a toast and stops.
     * Compression starts before the dialog so it can run while the user reads it, and the commit
     * button stays disabled until cancel or the request's callback re-enables it.
     */
    fun validateAndSubmit() {
        if (typeId == -1) {
            T.show(mContext, "请您选择反馈问题的种类")
            return
        }

        content = et_feedback_content.text.toString().trim()
        if (content.isEmpty()) {
            T.show(mContext, "请填写您遇到的问题")
            return
        }

        mobile = et_mobile.text.toString().trim()
        if (!CommonUtil.isMobileNumber(mobile)) {
            T.show(mContext, "请输入正确的手机号")
            return
        }

        // Emptying the list first means a failed compression leaves it empty, which
        // submitFeedback's size check detects.
        compressedFiles.clear()
        if (imagebox.getAllImages().size > 0) {
            compressTask = CompressImageTask()
            compressTask!!.execute()
            setCommitEnabled(false)
        }

        val hintDialogUtil = FeedbackHintDialogUtil()
        hintDialogUtil.show(mContext, object : FeedbackHintDialogUtil.OnButtonListener {
            override fun onConfirm() {
                // A confirm that comes before the compression has finished submits once it has.
                if (compressTask?.status == AsyncTask.Status.RUNNING) {
                    submitOnCompressed = true
                } else {
                    submitFeedback()
                }
            }

            override fun cancel() {
                setCommitEnabled(true)
            }

        })

    }

    @SuppressLint("StaticFieldLeak")
    fun submitFeedback() {
        if (compressedFiles.size < imagebox.getAllImages().size) {
            T.show(mContext, "图片处理失败，请重新选择图片")
            setCommitEnabled(true)
            return
        }
        val requestBean = CommitFeedbackRequestBean()
        requestBean.mobile = mobile
        requestBean.type = typeId
        requestBean.content = content
        // The bean is serialized to JSON for HttpParamsBuild, and each file is added under the
        // repeated key "image[]", giving one part per file.
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        if (compressedFiles.size > 0) {
            for (file in compressedFiles) {
                build.httpParams.put("image[]", file)
            }
        }

        // The authkey from build is passed so the callback can decode the response. The plain
        // onDataSuccess only re-enables the button; the overload with code and msg acts on the
        // status.
        val callback = object : HttpCallbackDecode<OptStatusBean>(
                mContext, build.getAuthkey()) {
            public override fun onDataSuccess(data: OptStatusBean) {
                setCommitEnabled(true)
            }

            public override fun onFailure(code: String, msg: String) {
                setCommitEnabled(true)
                // For code "400" the server's message is shown; any other failure shows a generic
                // toast.
                if ("400" == code) {
                    T.show(mContext, msg)
                } else {
                    T.show(mContext, "提交失败")
                }
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                setCommitEnabled(true)
                // Status 1 notifies listeners through FeedbackUpdateEvent, opens the new
                // feedback's detail, empties the widgets and closes the screen; the stored draft
                // keys are reset only by clearDraft.
                if (data.getStatus() == 1) {
                    T.show(mContext, "提交成功")
                    EventBus.getDefault().post(FeedbackUpdateEvent())
                    //跳转到反馈详情，然后刷新详情和列表
                    FeedbackDetailActivity.start(mContext, data.getFeedbackId())
                    clearInputs()
                    finish()
                } else {
                    T.show(mContext, "提交失败")
                }
            }

        }
        // A loading indicator is shown that the user cannot cancel, and the callback's own toasts
        // are turned off because the overrides show their own.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(true)
        RxVolleyUtil.post(AppApi.getUrl("feedback/add"), build.httpParams, callback)
    }

    /**
     * A non-empty selection replaces imgs and every image in imagebox, then updates the count. A
     * null or empty result keeps the current images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != data && requestCode == this.requestCode) {
            val result = data.getStringArrayListExtra("select_result")
            if (result != null && result.size > 0) {
                imgs.clear()
                imagebox.removeAllImages()
                imgs.addAll(result)
                tv_img_count.text = "${imgs.size}/5 图片"
                for (s in imgs) {
                    imagebox.addImage(s)
                }
                // Scrolls to the index equal to the image count, one past the last image.
                if (imagebox.getLayoutManager() is LinearLayoutManager) {
                    (imagebox.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(
                            imagebox.getAllImages().size, 0)
                }
            }
        }
    }

    /**
     * Replaces compressedFiles with Luban's output. If compression throws, the list stays as
     * validateAndSubmit cleared it, and submitFeedback tells the user instead of sending.
     */
    inner class CompressImageTask : AsyncTask<Void, Void, Void>() {
        /**
         * imagebox.allImages is read here on the background thread; a task cancelled before it
         * starts returns without compressing.
         */
        @SuppressLint("WrongThread")
        override fun doInBackground(vararg voids: Void): Void? {
            if (isCancelled) {
                return null
            }
            try {
                compressedFiles = Luban.with(mContext).load(imagebox.allImages).get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPreExecute() {
        }

        /**
         * Runs on the main thread. The flag is reset before submitting, so a deferred confirm
         * submits only once.
         */
        override fun onPostExecute(result: Void?) {
            if (submitOnCompressed) {
                submitOnCompressed = false
                submitFeedback()
            }
        }
    }

    private fun clearInputs() {
        et_feedback_content.setText("")
        et_mobile.setText("")
        imagebox.removeAllImages()
    }

    /**
     * Replaces every filter on the field with one that drops input whose source is exactly one
     * space or one newline. Typing a space is blocked, but a pasted "a b" passes because its
     * source is longer.
     */
    fun setEditTextInputSpace(editText: EditText) {
        editText.setFilters(arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (source == " " || source.toString().contentEquals("\n")) {
                return@InputFilter ""
            }
            null
        }))
    }

    /**
     * Sets both enabled and clickable so the button ignores taps while compression or the request
     * is in progress.
     */
    private fun setCommitEnabled(isCommitEnabled: Boolean) {
        tv_commit.isEnabled = isCommitEnabled
        tv_commit.isClickable = isCommitEnabled
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AddFeedbackActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * A flag of true preselects problem type 0 regardless of the saved draft.
         */
        @JvmStatic
        fun start(context: Context, flag: Boolean) {
            val intent = Intent(context, AddFeedbackActivity::class.java)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }

        @JvmStatic
        fun clearDraft(){
            SP.putInt("feedbackTypeId", -1).commit()
            SP.putString("feedbackContent", "").commit()
            SP.putString("feedbackMobile", "").commit()
        }
    }
}
