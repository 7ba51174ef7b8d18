/*
 * Hosts an in-app WebView screen that loads either a URL from the fragment arguments or markup
 * from getHtml. Every link the page follows is routed through loadUrl instead of being loaded by
 * the WebView itself. The chrome client passes title, progress and back-history changes to the
 * toolbar and to a listening parent fragment. The web client shows and hides the progress bar.
 * File inputs in the page start a chooser activity, and the pending WebView callback is kept in
 * one of two fields until onActivityResult, onImagesChosen or cancelled answers it.
 */
package nz.co.calribex.ui.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import java.net.URI
import java.net.URISyntaxException
import nz.co.calribex.Config
import nz.co.calribex.R
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.PeekBackHandler
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.FragmentNullableArgumentDelegate
import nz.co.calribex.util.ImagePickerHelper
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.analytics.ScreenName
import timber.log.Timber

@ScreenName("Web View Screen")
open class WebViewFragment : ChildFragment(), PeekBackHandler,
        TitleProvider, ImagePickerCallback, ImagePickerHelper.CancelledListener {
    /**
     * Pending single-Uri callback from the older openFileChooser path; it is set by
     * openFileChooserImpl and answered in onActivityResult, onImagesChosen or cancelled.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    lateinit var unbinder: Unbinder

    @BindView(R.id.webview_webview)
    lateinit var webView: WebView

    @BindView(R.id.webview_container)
    lateinit var webViewContainer: View

    @BindView(R.id.webview_progress)
    lateinit var progress: ProgressBar

    /**
     * Stored in the fragment arguments under KEY_TITLE; getTitle shows it only while the WebView
     * has no back history.
     */
    var titleOverride: String? by FragmentNullableArgumentDelegate(KEY_TITLE)
    /**
     * Read-only URL from the arguments; when it is null the fragment falls back to getHtml.
     */
    val url: String? by FragmentNullableArgumentDelegate(EXTRA_URL)
    private var html: String? = null
    /**
     * Set by close(); once true, canGoBack and onBackPressed report false, so back leaves the
     * screen instead of walking web history.
     */
    private var isClosing = false

    override fun getLayoutRes(): Int {
        return R.layout.fragment_web_view
    }

    override fun isToolbarColorInverted(): Boolean {
        return !LoginInfo.isVerified()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)
        // Only the bottom system-window inset is passed on, and the left, top and right insets
        // become 0, so the container keeps clear of the keyboard or navigation bar without padding
        // at the top.
        webViewContainer.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets -> v.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom)) }
        Timber.d("url - $url")
        // Settings are changed only when a URL is given; markup from getHtml runs with WebView
        // defaults, where JavaScript is off.
        if (url != null) {
            webView.settings.apply {
                builtInZoomControls = true
                useWideViewPort = true
                javaScriptEnabled = true
                displayZoomControls = false
                allowFileAccess = true
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {

            // File chooser callbacks; only the three-argument one overrides a WebChromeClient method
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                openFileChooserImpl(uploadMsg)
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                openFileChooserImpl(uploadMsg)
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                openFileChooserImpl(uploadMsg)
            }

            // createIntent builds the chooser intent from the page's input attributes, and
            // returning false tells the WebView that no chooser was shown.
            override fun onShowFileChooser(
                    webView: WebView, uploadMsg: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams): Boolean {

                return openFileChooserImplForAndroid5(uploadMsg, fileChooserParams.createIntent())
            }

            // A new title means a new page, so both the toolbar title and the parent's back state
            // are refreshed.
            override fun onReceivedTitle(view: WebView, title: String) {
                onTitleChanged()
                onCanGoBackChanged()
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The WebView reports progress as 0 to 100, which matches the ProgressBar's
                // default range.
                this@WebViewFragment.progress.progress = newProgress
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progress.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Shown for each page start; onPageFinished hides it again.
                progress.visibility = View.VISIBLE
                onCanGoBackChanged()
            }

            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                handler.proceed("", "")
            }

            // Returning true stops the WebView from loading the link itself; loadUrl decides where
            // it goes, and its base version hands it to UrlUtils.openUrl with this WebView and the
            // navigator.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                loadUrl(webView, url)
                return true
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                if (Config.getIgnoreSslError()) {
                    handler.proceed()
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }
        }
        // A URL takes priority over markup, and only this initial request carries the extra header
        // from this code.
        url?.let { url ->
            val extraHeaders = mapOf("X-App-Request" to "1")
            webView.loadUrl(url, extraHeaders)
        } ?: getHtml()?.let { html ->
            webView.loadData(html, "text/html", "utf-8")
        }
        UiUtils.disableWebViewTextSelection(webView)
    }

    /**
     * Subclasses override this to supply markup when no URL argument is given.
     */
    protected open fun getHtml(): String? {
        return html
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both clients are replaced before unbinding so late page events no longer reach the
        // progress bar or the parent after the views are released.
        webView.webChromeClient = null
        webView.webViewClient = WebViewClient()
        unbinder.unbind()
    }

    private var uploadMessageForAndroid5: ValueCallback<Array<Uri>>? = null
    // After File is selected through File Chooser, the flow comes back here
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // parseResult returns null for a cancelled result, and the WebView takes that as no file
        // chosen.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessageForAndroid5 != null) {
                uploadMessageForAndroid5!!.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
                uploadMessageForAndroid5 = null
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            // The older callback takes a single Uri, so only the first parsed entry is passed, or
            // null if there is none.
            uploadMessage?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent)?.firstOrNull())
            uploadMessage = null
        }
    }

    /**
     * Open so that subclasses can route links differently; an IllegalStateException from openUrl
     * drops the click without any feedback.
     */
    protected open fun loadUrl(webView: WebView, url: String) {
        try {
            UrlUtils.openUrl(url, null, activity, webView, mNavigator, null)
        } catch (e: IllegalStateException) {
            // Ignored
        }
    }

    private fun openFileChooserImplForAndroid5(filePathCallback: ValueCallback<Array<Uri>>, intent: Intent): Boolean {
        // An earlier pending callback is answered with null before it is replaced, so that
        // callback is not left waiting.
        if (uploadMessageForAndroid5 != null) {
            uploadMessageForAndroid5!!.onReceiveValue(null)
            uploadMessageForAndroid5 = null
        }

        uploadMessageForAndroid5 = filePathCallback

        try {
            startActivityForResult(intent, REQUEST_SELECT_FILE)
        } catch (e: ActivityNotFoundException) {
            // Returning false means the WebView will not expect this callback to be invoked, so
            // the field is cleared before the toast is shown.
            uploadMessageForAndroid5 = null
            Toast.makeText(activity!!.applicationContext, "Cannot open file chooser", Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    private fun openFileChooserImpl(uploadMsg: ValueCallback<Uri>) {
        uploadMessage = uploadMsg
        // This path always asks for images through an ACTION_GET_CONTENT chooser, whatever accept
        // type the page gave.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "File browser"), FILECHOOSER_RESULTCODE)
    }

    /**
     * Results from the image picker: the array callback is served first if it is pending, and only
     * the first chosen image is passed.
     */
    override fun onImagesChosen(images: List<ChosenImage>) {
        val image = Uri.parse(images[0].originalPath)
        if (uploadMessageForAndroid5 != null) {
            uploadMessageForAndroid5!!.onReceiveValue(arrayOf(image))
            uploadMessageForAndroid5 = null
        } else {
            uploadMessage?.onReceiveValue(image)
        }
    }

    /**
     * A cancel answers the array callback with an empty array, or the single-Uri callback with
     * null.
     */
    override fun cancelled() {
        if (uploadMessageForAndroid5 != null) {
            uploadMessageForAndroid5!!.onReceiveValue(emptyArray())
            uploadMessageForAndroid5 = null
        } else {
            uploadMessage?.onReceiveValue(null)
        }
    }

    override fun canGoBack(): Boolean {
        if (isClosing) return false
        // The lateinit check covers calls that come before onViewCreated has bound the view.
        return if (::webView.isInitialized) {
            webView.canGoBack()
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_close -> {
                close()
                true
            }
            R.id.menu_back -> {
                if (webView.canGoBack()) webView.goBack()
                true
            }
            R.id.menu_forward -> {
                if (webView.canGoForward()) webView.goForward()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    protected fun close() {
        isClosing = true
        mNavigator.navigateBack()
    }

    override fun onError(reason: String) {}

    override fun onBackPressed(): Boolean {
        if (webView.url == "$url#")
            webView.goBack()

        return if (webView.canGoBack() && !isClosing) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    private fun onCanGoBackChanged() {
        val parent = parentFragment
        // Only a parent that implements the listener is told; otherwise back-state changes are not
        // reported anywhere.
        if (parent is PeekBackHandler.OnCanGoBackChangedListener) {
            parent.onChanged(this)
        }
    }

    override fun getTitle(): String? {
        var title: String? = null
        // For example, with titleOverride "Help" and no history the result is "Help"; after
        // following a link, canGoBack is true and the page's own title is shown, and before the
        // view exists with no override the result is null.
        if (titleOverride != null &&
                (!::webView.isInitialized || !webView.canGoBack())) {
            title = titleOverride
        } else if (::webView.isInitialized) {
            title = webView.title
        }
        return title
    }

    /**
     * Returns null instead of throwing for malformed input, such as a string that contains a
     * space.
     */
    protected fun tryParse(url: String): URI? {
        var uri: URI? = null

        try {
            uri = URI(url)
        } catch (e: URISyntaxException) {
        }
        return uri
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // Both views are bound in the same call, so the webView check also covers
        // webViewContainer.
        if (::webView.isInitialized)
            webViewContainer.fitsSystemWindows = menuVisible
        super.setMenuVisibility(menuVisible)
    }

    override fun onStart() {
        super.onStart()
        // While visible, the window resizes for the keyboard so page inputs stay in view; onStop
        // switches back to panning.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"

        const val EXTRA_URL = "url"

        /**
         * These request codes tell onActivityResult which callback field to answer: 1 for the
         * single-Uri path, 100 for the array path.
         */
        private const val FILECHOOSER_RESULTCODE = 1
        const val REQUEST_SELECT_FILE = 100

        @JvmStatic
        fun navigate(navigator: Navigator, url: String) {
            var url = url
            // Attachment URLs are wrapped in the Google Docs viewer URL so that they render inside
            // the WebView, and the result then passes through UrlUtils.getUrl.
            if (UrlUtils.isAttachment(url)) {
                url = "http://docs.google.com/gview?embedded=true&url=$url"
            }
            navigator.navigate(ViewType.WEB_VIEW, newBundle(UrlUtils.getUrl(url)))
        }

        @JvmStatic
        fun newBundle(url: String?): Bundle {
            return Bundle().apply {
                putString(EXTRA_URL, url)
            }
        }

        @JvmStatic
        fun newBundle(url: String, title: String): Bundle {
            val bundle = Bundle()
            bundle.putString(EXTRA_URL, url)
            bundle.putString(KEY_TITLE, title)
            return bundle
        }
    }
}
