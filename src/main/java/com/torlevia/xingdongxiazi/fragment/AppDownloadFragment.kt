/*
 * Shows three fixed app slots taken from a server list, and for each one either launches the
 * installed app, opens a details screen, or downloads and installs its APK. onResume builds the
 * HTTP client and fetches the list. initList matches list items to slots by package name and wires
 * up the image and download buttons. A download click runs startDownload, which records the job in
 * downloadingItems; downloadFile then streams the body into the public Downloads folder on an
 * OkHttp worker thread and posts toasts and view changes back to the UI thread. Finally installApk
 * hands the file to the package installer, and storage permission is checked before every
 * download.
 */
package com.torlevia.xingdongxiazi.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.activity.AppDownloadDetailsActivity
import com.torlevia.xingdongxiazi.databinding.AppDownloadFragmentBinding
import com.torlevia.xingdongxiazi.dto.AppDownloadDto
import com.torlevia.xingdongxiazi.dto.AppDownloadDtoData
import com.torlevia.xingdongxiazi.loadImg
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AppDownloadFragment : BaseFragment<AppDownloadFragmentBinding>(AppDownloadFragmentBinding::inflate) {
    /**
     * Request code sent by requestStoragePermission; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    private val PERMISSION_REQUEST_CODE = 1001
    /**
     * Assigned in onResume, before getList can lead to any download, so downloadFile always sees
     * an initialized client once the list has loaded.
     */
    private lateinit var okHttpClient: OkHttpClient
    /**
     * In-flight downloads keyed by slot index (0, 1 or 2). Every outcome removes the entry on the
     * UI thread, and a new download in the same slot replaces the old entry.
     */
    private val downloadingItems = mutableMapOf<Int, DownloadInfo>()

    /**
     * One download job: the target APK file, its source URL, and the slot index that also serves
     * as its key in downloadingItems.
     */
    data class DownloadInfo(
        val file: File,
        val url: String,
        val position: Int
    )

    /**
     * Asks for storage permission up front so that a later download click usually finds it
     * granted; on Android 11 and later the check always passes, so nothing is requested.
     */
    override fun init() {
        if (!checkStoragePermission()) {
            requestStoragePermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume with 30-second connect, write and read timeouts, replacing any
        // earlier client.
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        // Fetched on every resume, so the slots' images, listeners and button visibility are
        // refreshed whenever the user returns to the screen, for example after installing an app.
        getList()
    }

    private fun getList(){
        // Sends the stored token as a form field, or an empty string when none has been saved.
        OkHttpManager.getInstance().postForm2(MyApplication.IPString + "/api/index/appManagementList",
            mapOf("token" to MyApplication.sharedPreferences.getString("token", "")),
            object : OkHttpManager.HttpCallback {
                override fun onSuccess(response: String?) {
                    Log.e("hhy", "response:" + response)
                    val appDownloadDto = Gson().fromJson(response, AppDownloadDto::class.java)
                    // A code of 0 means the server refused the request; its message is shown and
                    // the slots are left unset.
                    if (appDownloadDto.code == 0){
                        Toast.makeText(context,appDownloadDto.msg,Toast.LENGTH_SHORT).show()
                        return
                    }
                    // An empty list leaves the slot layout hidden, because only initList makes it
                    // visible.
                    if (appDownloadDto.data.isNotEmpty()){
                        initAppData(appDownloadDto)
                        initList(appDownloadDto.data)
                    }
                }

                override fun onFailure(error: String?) {

                }
            })
    }
    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and the
     * catch turns that into false. Android 13 and later take the flags object instead of a plain
     * int.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.packageManager?.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                context?.packageManager?.getApplicationInfo(packageName, 0)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun openInstalledApp(packageName: String) {
        try {
            // Returns null when the package has no launcher activity, which leads to the "cannot
            // start" toast instead of an exception.
            val intent = context?.packageManager?.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                // The call is made with a fragment-hosted context, but the flag still makes the
                // launched app open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                Toast.makeText(context, "无法启动应用: $packageName", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "启动应用失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Fills three slots by package name. Each slot keeps the last matching item, and any item
     * whose package is neither of the first two names lands in the third slot.
     */
    private fun initList(list: List<AppDownloadDtoData>) {
        var banzhuan: AppDownloadDtoData? = null
        var juejin: AppDownloadDtoData? = null
        var jinkuang: AppDownloadDtoData? = null
        for (item in list){
            if (item.package_name == "com.mayi250827.banzhuan"){
                banzhuan = item
            }else if (item.package_name == "com.mayi250827.juejin"){
                juejin = item
            }else {
                jinkuang = item
            }
        }
        // The click checks whether the app is installed at click time rather than when the list
        // loaded, so an app installed after loading opens directly.
        binding.imageView1.setOnClickListener {
            if (isAppInstalled("com.mayi250827.banzhuan")) {
                openInstalledApp("com.mayi250827.banzhuan")
            } else {
                val intent = Intent(context, AppDownloadDetailsActivity::class.java)
                intent.putExtra("id", banzhuan!!.id)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        binding.imageView2.setOnClickListener {
            if (isAppInstalled("com.mayi250827.juejin")) {
                openInstalledApp("com.mayi250827.juejin")
            } else {
                val intent = Intent(context, AppDownloadDetailsActivity::class.java)
                intent.putExtra("id", juejin!!.id)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        binding.imageView3.setOnClickListener {
            if (isAppInstalled("com.mayi250827.jinkuang")) {
                openInstalledApp("com.mayi250827.jinkuang")
            } else {
                val intent = Intent(context, AppDownloadDetailsActivity::class.java)
                intent.putExtra("id", jinkuang!!.id)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }

        // Unlike the first loop, this one matches all three package names exactly, so the third
        // slot's image only loads for its exact name. A download button is hidden only when its
        // app is already installed.
        for (item in list){
            if (item.package_name == "com.mayi250827.banzhuan"){
                binding.imageView1.loadImg(item.background_image, true)
                if (isAppInstalled("com.mayi250827.banzhuan")) {
                    binding.downloadButton1.visibility = View.GONE
                }
            }else if (item.package_name == "com.mayi250827.juejin"){
                binding.imageView2.loadImg(item.background_image, true)
                if (isAppInstalled("com.mayi250827.juejin")) {
                    binding.downloadButton2.visibility = View.GONE
                }
            }else if (item.package_name == "com.mayi250827.jinkuang"){
                binding.imageView3.loadImg(item.background_image, true)
                if (isAppInstalled("com.mayi250827.jinkuang")) {
                    binding.downloadButton3.visibility = View.GONE
                }
            }
        }
        // Reveals the slots only after the images and buttons are set up.
        binding.layout.visibility = View.VISIBLE

        binding.downloadButton1.setOnClickListener {
            if (checkStoragePermission()) {
                // The button is hidden before the download starts so that a second tap cannot
                // start a duplicate job; the completion handler shows all three buttons again.
                binding.downloadButton1.visibility = View.GONE
                binding.downloadTv1.visibility = View.VISIBLE
                startDownload(banzhuan!!, 0, binding.downloadProgressBar1)
            } else {
                requestStoragePermission()
            }
        }

        binding.downloadButton2.setOnClickListener {
            if (checkStoragePermission()) {
                binding.downloadButton2.visibility = View.GONE
                binding.downloadTv2.visibility = View.VISIBLE
                startDownload(juejin!!, 1, binding.downloadProgressBar2)
            } else {
                requestStoragePermission()
            }
        }

        binding.downloadButton3.setOnClickListener {
            if (checkStoragePermission()) {
                binding.downloadButton3.visibility = View.GONE
                binding.downloadTv3.visibility = View.VISIBLE
                startDownload(jinkuang!!, 2, binding.downloadProgressBar3)
            } else {
                requestStoragePermission()
            }
        }

    }
    /**
     * The slot index passed in (0 to 2) is used both as the downloadingItems key and as
     * DownloadInfo.position.
     */
    private fun startDownload(
        appData: AppDownloadDtoData,
        position: Int,
        progressBar: ProgressBar
    ) {
        // Progress is reported through toasts instead, so the bar stays hidden.
        progressBar.visibility = View.GONE
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Wrapping the title in File(...).name keeps only its last path segment. For example, the
        // title "a/b" becomes Downloads/b.apk, which keeps the file inside the Downloads folder.
        val apkFile = File(downloadDir, File("${appData.title}.apk").name)
        val downloadInfo = DownloadInfo(apkFile, appData.download_url, position)
        downloadingItems[position] = downloadInfo
        downloadFile(downloadInfo, position)
    }

    private fun downloadFile(downloadInfo: DownloadInfo, position: Int) {
        // OkHttp delivers its callbacks on a worker thread, so every toast, view change and
        // downloadingItems update below is posted to the UI thread. If the fragment has no
        // activity, nothing is posted.
        activity?.runOnUiThread {
            Toast.makeText(context, "开始下载... 0%", Toast.LENGTH_SHORT).show()
        }

        val request = Request.Builder().url(downloadInfo.url).build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread {
                    Toast.makeText(context, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    downloadingItems.remove(downloadInfo.position)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    activity?.runOnUiThread {
                        Toast.makeText(context, "下载失败: ${response.message}", Toast.LENGTH_SHORT).show()
                        downloadingItems.remove(downloadInfo.position)
                    }
                    return
                }

                val body = response.body
                if (body == null) {
                    activity?.runOnUiThread {
                        Toast.makeText(context, "下载失败: 响应体为空", Toast.LENGTH_SHORT).show()
                        downloadingItems.remove(downloadInfo.position)
                    }
                    return
                }

                // Returns -1 when the server sends no length. Progress then stays at 0 and no
                // percentage toasts appear until completion.
                val contentLength = body.contentLength()
                var bytesRead = 0L
                var lastProgress = 0

                try {
                    val inputStream = body.byteStream()
                    val outputStream = FileOutputStream(downloadInfo.file)
                    val buffer = ByteArray(8192)

                    var count: Int
                    while (inputStream.read(buffer).also { count = it } != -1) {
                        outputStream.write(buffer, 0, count)
                        bytesRead += count

                        // Integer arithmetic. With contentLength 1,000,000 and 105,000 bytes read,
                        // 100*105000/1000000 = 10, so a toast appears and lastProgress becomes 10;
                        // the next one needs at least 20.
                        val progress = if (contentLength > 0) {
                            (100 * bytesRead / contentLength).toInt()
                        } else {
                            0
                        }

                        // Report progress in steps of 10% and at completion
                        if (progress >= lastProgress + 10 || progress == 100) {
                            activity?.runOnUiThread {
                                Toast.makeText(context, "下载进度: $progress%", Toast.LENGTH_SHORT).show()
                            }
                            lastProgress = progress
                        }
                    }

                    // The file is flushed and closed before the install step is scheduled, so the
                    // installer reads a complete APK.
                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()

                    activity?.runOnUiThread {
                        downloadingItems.remove(downloadInfo.position)
                        Toast.makeText(context, "下载完成，正在准备安装...", Toast.LENGTH_SHORT).show()

                        // Resets all three slots, not just the one that finished, so any other
                        // slot's download text is hidden too.
                        binding.downloadTv1.visibility = View.GONE
                        binding.downloadTv2.visibility = View.GONE
                        binding.downloadTv3.visibility = View.GONE

                        binding.downloadButton1.visibility = View.VISIBLE
                        binding.downloadButton2.visibility = View.VISIBLE
                        binding.downloadButton3.visibility = View.VISIBLE

                        // Runs the install one second later on the main looper, after the
                        // completion toast has been shown.
                        Handler(Looper.getMainLooper()).postDelayed({
                            installApk(downloadInfo.file)
                        }, 1000)
                    }
                } catch (e: Exception) {
                    activity?.runOnUiThread {
                        Toast.makeText(context, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show()
                        downloadingItems.remove(downloadInfo.position)
                        // Removes the partly written file so that a failed download leaves no
                        // broken APK in Downloads.
                        if (downloadInfo.file.exists()) {
                            downloadInfo.file.delete()
                        }
                    }
                }
            }
        })
    }

    private fun installApk(file: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority must match a FileProvider declared in the manifest under packageName +
            // ".fileprovider". The content URI is used instead of a file path, which the installer
            // could not open on newer Android versions.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                file
            )
            // Gives the installer temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "无法找到应用程序来安装APK", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true on Android 11 and later regardless of any grant. On older versions a detached
     * fragment (null context) compares null with PERMISSION_GRANTED and yields false.
     */
    private fun checkStoragePermission(): Boolean {
        // Android 11 起不再授予旧的写存储权限，应用无需它即可在下载目录里建自己的文件
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || context?.let {
            ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The fragment's requestPermissions delivers the result to this fragment's
        // onRequestPermissionsResult with the same request code.
        requestPermissions(permissions, PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, which corresponds to WRITE_EXTERNAL_STORAGE in the
            // request order. Granting does not start a download; the user must tap the button
            // again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "权限已授予，可以开始下载", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "需要存储权限才能下载文件", Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun initAppData(appData: AppDownloadDto) {

    }


}
