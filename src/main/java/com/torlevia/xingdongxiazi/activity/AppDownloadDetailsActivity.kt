/*
 * Shows one app's details fetched from the server by id, then lets the user download its APK into
 * the public Downloads folder, install it, or open it once installed. getData stores the server
 * record in dataInfo, and updateAppInstallStatus reads it after each fetch and on every onResume
 * to pick one of three button states: installed, downloaded, or not yet downloaded. A download
 * runs startDownload then downloadFile, which streams the body on an OkHttp background thread into
 * a ".part" file, posts progress to the UI thread and renames the file when done. Storage
 * permission is checked only below Android 11, and the grant callback restarts the pending
 * download.
 */
package com.torlevia.xingdongxiazi.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.torlevia.xingdongxiazi.BaseActivityKt
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.databinding.ActivityAppDownloadDetailsBinding
import com.torlevia.xingdongxiazi.dto.appManagerData
import com.torlevia.xingdongxiazi.dto.appManagerDataData
import com.torlevia.xingdongxiazi.utils.OkHttpManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AppDownloadDetailsActivity: BaseActivityKt<ActivityAppDownloadDetailsBinding>(ActivityAppDownloadDetailsBinding::inflate) {
    /**
     * Built in onCreate and used only for the APK download; the metadata request goes through
     * OkHttpManager instead.
     */
    private lateinit var okHttpClient: OkHttpClient
    /**
     * Record id sent to the server, read in initView from the "id" extra and defaulting to 3 when
     * the extra is absent.
     */
    private var id: Int = 0

    /**
     * Links the request in requestStoragePermission to its answer in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE = 1001
    /**
     * Null until getData succeeds; while it is null, updateAppInstallStatus does nothing, so the
     * buttons keep their layout defaults.
     */
    private var dataInfo: appManagerDataData? = null
    /**
     * Holds the file and URL of the most recently started download; every instance built here has
     * position 0.
     */
    private var currentDownloadInfo: DownloadInfo? = null

    // 下载信息数据类
    data class DownloadInfo(
        val file: File,
        val url: String,
        val position: Int
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        okHttpClient = OkHttpClient.Builder().build()
    }

    /**
     * Reads the record id from the launching Intent, then starts the metadata request.
     */
    override fun initView() {
        toBack("APP下载")
        // 从 Intent 中获取 id
        id  = intent.getIntExtra("id", 3)
        getData()
    }

    /**
     * Re-evaluates the buttons each time the screen returns to the front, for example after the
     * system installer closes, so a newly installed app shows as installed.
     */
    override fun onResume() {
        super.onResume()
        // 每次返回页面时检查安装状态
        updateAppInstallStatus()
    }

    /**
     * Posts the stored token and the id as form fields, with the token falling back to an empty
     * string when none is saved. Code 1 stores the record and fills the views; any other code
     * shows the server's msg.
     */
    private fun getData(){
        val okHttpManager = OkHttpManager.getInstance()
        val params = HashMap<String, String>()
        params["token"] = MyApplication.sharedPreferences.getString("token","") ?: ""
        params["id"] = id.toString()
        okHttpManager.postForm2(MyApplication.IPString+"/api/index/appManagementInfo",params,object :
            OkHttpManager.HttpCallback {
            override fun onSuccess(response: String?) {
                val data = Gson().fromJson(response, appManagerData::class.java)
                if (data.code==1){
                    dataInfo = data.data
                    //轮播图
                    Glide.with(this@AppDownloadDetailsActivity).load(data.data.details_image).apply(RequestOptions()
                        .transform(RoundedCornersTransformation(16,0, RoundedCornersTransformation.CornerType.ALL))
                        .transform(CenterCrop(),RoundedCorners(16))).into( object :
                        CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The detail image becomes the background of linear rather than the
                            // content of an ImageView, which is why a CustomTarget is used instead
                            // of a view target.
                            binding.linear.background = resource
                        }

                        // Glide calls this when the request is cleared, such as when the
                        // activity's lifecycle ends; the placeholder given here may be null.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // 可选：处理取消加载时的占位符
                            binding.linear.background = placeholder
                        }
                    })
                    //app名称, logo
                    Glide.with(this@AppDownloadDetailsActivity).load(data.data.app_logo).apply(RequestOptions()
                        .transform(RoundedCornersTransformation(16,0, RoundedCornersTransformation.CornerType.ALL))
                        .transform(CenterCrop(),RoundedCorners(16))).into(binding.appIcon)
                    binding.appName.text = data.data.title
                    // Hidden by default; updateAppInstallStatus, called next, shows the link again
                    // when the app is installed or its APK already exists.
                    binding.openAppText.visibility = View.GONE
                    binding.viewXian.visibility = View.GONE

                    updateAppInstallStatus()

                }else{
                    Toast.makeText(this@AppDownloadDetailsActivity,data.msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(error: String?) {

            }
        })
    }

    /**
     * Swaps the download button for the progress views, derives the target file and starts the
     * transfer. Callers must pass a loaded record.
     */
    private fun startDownload(data: appManagerDataData) {
        // 显示进度条和进度文本，隐藏下载按钮
        binding.downloadButton.visibility = View.GONE
        binding.downloadProgressBar.visibility = View.VISIBLE
        binding.progressText.visibility = View.VISIBLE
        binding.progressText.setTextColor(Color.parseColor("#007DF6"))

        // 创建下载目录
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Wrapping the title in File(...).name keeps only its last path segment, so a title like
        // "a/b" gives "b.apk" directly in Downloads. updateAppInstallStatus builds the path the
        // same way, and the two must stay identical or a finished download is not found.
        val apkFile = File(downloadsDir, File("${data.title}.apk").name)

        // 创建DownloadInfo对象并保存
        currentDownloadInfo = DownloadInfo(apkFile, data.download_url, 0)

        // 开始下载
        downloadFile(currentDownloadInfo!!)
    }

    /**
     * The callbacks run on OkHttp's background thread, so every view change is posted with
     * runOnUiThread. A network error, a non-2xx status and a null body each show a toast and
     * restore the initial download view.
     */
    private fun downloadFile(downloadInfo: DownloadInfo) {
        val request = Request.Builder().url(downloadInfo.url).build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    Toast.makeText(this@AppDownloadDetailsActivity, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    resetDownloadView()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    runOnUiThread {
                        Toast.makeText(this@AppDownloadDetailsActivity, "下载失败: ${response.message}", Toast.LENGTH_SHORT).show()
                        resetDownloadView()
                    }
                    return
                }

                val body = response.body
                if (body == null) {
                    runOnUiThread {
                        Toast.makeText(this@AppDownloadDetailsActivity, "下载失败: 响应体为空", Toast.LENGTH_SHORT).show()
                        resetDownloadView()
                    }
                    return
                }

                // Returns -1 when the server sends no length, which the progress step below
                // handles.
                val contentLength = body.contentLength()

                val buffer = ByteArray(8 * 1024)
                var read: Int
                var bytesRead = 0L

                // 先写入临时文件，下载完整后再改名，未完成的下载不会被当作已下载
                val partFile = File(downloadInfo.file.path + ".part")
                try {
                    val inputStream = body.byteStream()
                    val outputStream = FileOutputStream(partFile)

                    // The chunk size is stored in read through also; -1 marks the end of the
                    // stream.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                        bytesRead += read

                        // 更新进度
                        val progressPercent = if (contentLength > 0) {
                            (bytesRead * 100 / contentLength).toInt()
                        } else {
                            0
                        }

                        // One UI post per 8 KB chunk.
                        runOnUiThread {
                            updateProgress(progressPercent)
                        }
                    }

                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                    // Only after this rename does the final .apk name exist, which is what the
                    // exists check in updateAppInstallStatus looks for.
                    partFile.renameTo(downloadInfo.file)

                    // 下载完成
                    runOnUiThread {
                        // 隐藏进度条和进度文本，恢复下载按钮
                        binding.downloadProgressBar.visibility = View.GONE
                        binding.progressText.visibility = View.GONE
                        binding.viewXian.visibility = View.VISIBLE
                        binding.openAppText.visibility = View.VISIBLE
                        // Both the open link and the main button launch the installer for the same
                        // file.
                        binding.openAppText.setOnClickListener {
                            installApk(downloadInfo.file)
                        }
                        binding.downloadButton.text = "已下载，点击安装"
                        binding.downloadButton.visibility = View.VISIBLE
                        binding.downloadButton.isEnabled = true
                        binding.downloadButton.setOnClickListener {
                            installApk(downloadInfo.file)
                        }
                        Toast.makeText(this@AppDownloadDetailsActivity, "下载完成", Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    // Any exception while writing restores the download view and removes the
                    // partial file, so no partial data remains under the final name.
                    runOnUiThread {
                        Toast.makeText(this@AppDownloadDetailsActivity, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show()
                        resetDownloadView()
                        // 删除不完整的文件
                        if (partFile.exists()) {
                            partFile.delete()
                        }
                    }
                }
            }
        })
    }

    private fun updateProgress(progress: Int) {
        binding.downloadProgressBar.progress = progress
        binding.progressText.text = "$progress%"
    }

    /**
     * Restores the not-downloaded look but leaves the button's click listener as it was, which is
     * the one that starts a download.
     */
    private fun resetDownloadView() {
        binding.downloadProgressBar.visibility = View.GONE
        binding.progressText.visibility = View.GONE
        binding.downloadButton.visibility = View.VISIBLE
        binding.downloadButton.text = "立即下载"
        binding.downloadButton.setTextColor(Color.WHITE)
        binding.viewXian.visibility = View.GONE
        binding.openAppText.visibility = View.GONE
    }

    /**
     * The authority must name a FileProvider declared for this package whose paths cover the
     * Downloads folder. The read grant lets the installer open the content URI, and NEW_TASK
     * starts it in its own task.
     */
    private fun installApk(apkFile: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)

            val uri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                apkFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "无法找到应用程序来安装APK", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * From Android 11 this returns true without checking; below it, the legacy write permission
     * must be granted.
     */
    private fun checkStoragePermission(): Boolean {
        // Android 11 起不再授予旧的写存储权限，应用无需它即可在下载目录里建自己的文件
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for write and read together; only the write result is examined in the callback.
     */
    private fun requestStoragePermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is the write permission because it is listed
        // first.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "权限已授予，可以开始下载", Toast.LENGTH_SHORT).show()
                // 权限授予后自动开始下载
                startDownload(dataInfo!!)
            } else {
                Toast.makeText(this, "需要存储权限才能下载文件", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Any lookup failure, typically NameNotFoundException, counts as not installed.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            // Android 13 and later use the ApplicationInfoFlags overload; older versions use the
            // int-flags form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo(packageName, 0)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun openInstalledApp(packageName: String) {
        try {
            // Null when the package has no launcher activity, which leads to the toast below.
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            intent?.let {
                startActivity(it)
            } ?: run {
                Toast.makeText(this, "无法启动应用", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "启动应用时出错: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * States are checked in priority order: installed first, then an existing APK file, then not
     * downloaded. Nothing happens until dataInfo is set.
     */
    private fun updateAppInstallStatus() {
        dataInfo?.let { data ->
            if (isAppInstalled(data.package_name)) {
                // 应用已安装
                binding.downloadButton.text = "已安装"
                // A disabled button with black text signals that there is nothing left to
                // download.
                binding.downloadButton.setTextColor(Color.BLACK)
                binding.downloadButton.isEnabled = false
                binding.viewXian.visibility = View.VISIBLE
                binding.openAppText.visibility = View.VISIBLE
                binding.openAppText.setOnClickListener {
                    // 打开已安装的应用
                    openInstalledApp(data.package_name)
                }
            } else {
                // 应用未安装，检查是否已下载APK文件
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val apkFile = File(downloadsDir, File("${data.title}.apk").name)
                
                // Only existence is checked, so any file at this path counts as downloaded.
                if (apkFile.exists()) {
                    // APK文件已存在，显示安装选项
                    binding.downloadButton.text = "已下载，点击安装"
                    binding.downloadButton.isEnabled = true
                    binding.downloadButton.setOnClickListener {
                        installApk(apkFile)
                    }
                    binding.viewXian.visibility = View.VISIBLE
                    binding.openAppText.visibility = View.VISIBLE
                    binding.openAppText.setOnClickListener {
                        installApk(apkFile)
                    }
                } else {
                    // 应用未安装且未下载
                    binding.downloadButton.text = "立即下载"
                    binding.downloadButton.isEnabled = true
                    binding.downloadButton.setTextColor(Color.WHITE)
                    binding.downloadButton.setOnClickListener {
                        // Below Android 11 without the permission, the download starts later from
                        // onRequestPermissionsResult when the user grants it.
                        if (checkStoragePermission()) {
                            startDownload(dataInfo!!)
                        } else {
                            requestStoragePermission()
                        }
                    }
                    binding.viewXian.visibility = View.GONE
                    binding.openAppText.visibility = View.GONE
                }
            }
        }
    }


}
