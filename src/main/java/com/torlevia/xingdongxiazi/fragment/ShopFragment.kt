/*
 * Builds a shop home screen with a banner carousel, a category grid and a product list, each
 * filled from a form POST that carries the token stored in shared preferences. init starts every
 * request once; pull-to-refresh repeats all of them except the grid, and load-more raises page
 * before reloading the list. Each success callback parses the JSON with JSONObject and Gson, then
 * installs a new adapter on its view. The list request always asks for page 1 with a page size
 * that grows with page, so every load replaces the whole list instead of appending to it.
 */
package com.torlevia.xingdongxiazi.fragment

import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.activity.MainActivity
import com.torlevia.xingdongxiazi.activity.ProductDetailsActivity
import com.torlevia.xingdongxiazi.activity.ProductTypeActivity
import com.torlevia.xingdongxiazi.activity.SearchActivity
import com.torlevia.xingdongxiazi.adapter.BaseReAdapter
import com.torlevia.xingdongxiazi.adapter.HomeBannerAdapter
import com.torlevia.xingdongxiazi.databinding.HomeGridItemBinding
import com.torlevia.xingdongxiazi.databinding.LayoutShopBinding
import com.torlevia.xingdongxiazi.databinding.ShppingItemBinding
import com.torlevia.xingdongxiazi.dto.BannerDto
import com.torlevia.xingdongxiazi.dto.HomeShoppingData
import com.torlevia.xingdongxiazi.dto.NewHomeMenu
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.youth.banner.indicator.CircleIndicator

import org.json.JSONObject
import java.lang.reflect.Type

/**
 * BaseFragment is given LayoutShopBinding::inflate, and the binding it produces is the one every
 * method here works through.
 */
class ShopFragment( val mainActivity: MainActivity) :BaseFragment<LayoutShopBinding>(LayoutShopBinding::inflate)  {
    /**
     * Counts how many batches of pageSize the list should show. Only load-more ever changes it,
     * and it only increases.
     */
    private var page = 1
    private val pageSize = 10 // 每次加载的数量

    /**
     * Listeners are set first, then the grid, banner and list requests start; their responses come
     * back through callbacks in whatever order they finish.
     */
    override fun init() {
        initView()
        initGridView()
        initBanner()
        initViewFlipper()
        initList()
    }

    /**
     * 初始化控件
     **/
    private fun initView() {
        // A refresh calls initView again, which registers these listeners again, and reloads the
        // banner and list but not the grid.
        binding.mRefreshLayout.setOnRefreshListener {
            initView()
            initBanner()
            initViewFlipper()
            initList()
        }
        binding.mRefreshLayout.setOnLoadMoreListener {
            // page is raised before initList so the request covers one more batch: moving from
            // page 2 to 3 raises pagesize from 20 to 30.
            page++
            initList()
        }

        // Returning true consumes the search action; any other action returns false so the default
        // editor handling still runs.
        binding.searchEd.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 检测是否是搜索按钮
                val searchText = binding.searchEd.text.toString()
                val context = requireContext()
                val intent = Intent(context, SearchActivity::class.java)
                // SearchActivity receives the typed text under the "msg" key.
                intent.putExtra("msg", searchText)
                context.startActivity(intent)

                // The box is cleared only after the search screen has been started, so the
                // launched search keeps the text.
                binding.searchEd.setText("")
                return@setOnEditorActionListener true
            }
            false
        }
    }



    /** 轮播图 **/
    private fun initBanner() {
        val map: MutableMap<String, String> = HashMap()
        map["position"] = "1"
        map["token"] = MyApplication.sharedPreferences.getString("token", "").toString()
          // Asks for the ads with position "1"; the callback fills the carousel.
          OkHttpManager.getInstance().postForm2(MyApplication.IPString + "/addons/unishop/ads/index", map,
                object :
                    OkHttpManager.HttpCallback {
                    override fun onSuccess(json: String) {
                        // 在这里处理成功回调
                        Log.e("hhy", "轮播图="+json)
                        // The screen may have closed before the answer came.
                        if (!isAdded) return

                        // BannerDto.data is passed directly to HomeBannerAdapter.
                        val banner = Gson().fromJson(json, BannerDto::class.java)

                        // Each successful response binds the banner to the host activity's
                        // lifecycle and gives it a new adapter and circle indicator.
                        binding.banner.addBannerLifecycleObserver(activity)
                             .setAdapter(HomeBannerAdapter(activity, banner.data))
                            .setIndicator(CircleIndicator(activity))
                    }

                    // Failures are ignored, so the banner keeps whatever it showed before.
                    override fun onFailure(error: String) {
                        // 在这里处理失败回调
                        // error为错误信息
                    }
                })
    }

    /**
     * 九宫格菜单
     **/
    private fun initGridView() {
       val map: MutableMap<String, String> = HashMap()
       map["token"] = MyApplication.sharedPreferences.getString("token", "").toString()

       OkHttpManager.getInstance()
                .postForm2(MyApplication.IPString + "/addons/unishop/category/menu", map,
                        object :
                                OkHttpManager.HttpCallback {
                            override fun onSuccess(json: String) {
                                // 在这里处理成功回调
                                Log.e("hhy", "菜单="+json)
                                // The "data" array is turned back into a string so Gson can parse
                                // it into typed menu objects.
                                val dataJson = JSONObject(json).optJSONArray("data").toString()
                                // 解析 JSON 数据
                                val typeToken: Type  = object : TypeToken<List<NewHomeMenu>?>() {}.type
                                // The TypeToken keeps the List<NewHomeMenu> element type, which a
                                // plain class literal cannot carry.
                                val dto = Gson().fromJson<List<NewHomeMenu>>(dataJson, typeToken)


                                //操作子页面的View组件
                                val gridView = binding.gridView

                                // 设置适配器
                                gridView.adapter = object : BaseReAdapter<HomeGridItemBinding, NewHomeMenu>(dto, HomeGridItemBinding::inflate) {
                                    // Runs for each menu item. It loads the icon with Glide, shows
                                    // the name and opens ProductTypeActivity with the item's id.
                                    override fun setData(holder: HomeGridItemBinding, data: NewHomeMenu, position: Int) {
                                        Glide.with(activity!!).load(data.image).into(holder.img)

                                        holder.title.text = data.name

                                        holder.main.setOnClickListener {
                                            val intent = Intent(
                                                    activity,
                                                    ProductTypeActivity::class.java
                                            )
                                            // The extra holds the item's category id. The receiver
                                            // must read this exact key spelling.
                                            intent.putExtra("classiflcationId", data.id)
                                            startActivity(intent)
                                        }
                                    }

                                }
                            }

                            // Failures are ignored, so the grid stays as it was and nothing is
                            // reported.
                            override fun onFailure(error: String) {
                                // 在这里处理失败回调
                                // error为错误信息
                            }
                        })
    }

    /**
     * 商品列表
     */
    private fun initList() {
        val map: MutableMap<String, String> = HashMap()
        val token = MyApplication.sharedPreferences.getString("token", "")
        map["token"] = token.toString()
        // The page stays at 1 while pagesize grows. For example, with page 3 the request asks for
        // the first 30 products, and the new adapter replaces the old list.
        map["page"] = "1"
        map["pagesize"] = (page * pageSize).toString() // the first page*pageSize products, as the list is replaced
        // Products are ordered by the weigh field, descending.
        map["by"] = "weigh"
        map["desc"] = "desc"

        OkHttpManager.getInstance().postForm(MyApplication.IPString+ "/addons/unishop/product/lists", map,
                        activity, object : OkHttpManager.HttpCallback {
                    override fun onSuccess(response: String) {
                        // 在这里处理成功回调
                        // response为JSON类型的字符串
                        Log.e("hhy", "商品列表="+response)

                        val json = JSONObject(response)
                        // Only code 1 counts as success; any other code goes to the message
                        // branch.
                        if(json.optInt("code") == 1) {

                            val dataJson = json.optJSONArray("data").toString()
                            // 解析 JSON 数据
                            val typeToken: Type = object : TypeToken<List<HomeShoppingData?>?>() {}.type
                            val dto = Gson().fromJson<List<HomeShoppingData>>(dataJson, typeToken)

                            //操作子页面的View组件
                            val recyclerView = binding.recyclerView

                            // 设置适配器
                            recyclerView.adapter = object : BaseReAdapter<ShppingItemBinding, HomeShoppingData>(dto, ShppingItemBinding::inflate) {
                                override fun setData(holder: ShppingItemBinding, data: HomeShoppingData, position: Int) {
                                    // Items at odd positions (1, 3, 5, …) get a 10 dp left margin;
                                    // items at even positions keep the margin from their layout.
                                    if (position % 2 != 0) {
                                        val layoutParams = holder.main.layoutParams as ViewGroup.MarginLayoutParams
                                        layoutParams.leftMargin = dpToPx(10)
                                        holder.main.layoutParams = layoutParams
                                    }
                                    Glide.with(activity!!).load(data.image).into(holder.img)
                                    holder.title.text = data.title
                                    holder.tvSalesPrice.text = data.sales_price
                                    // The coin part appears only when coin is above zero. With
                                    // sales_price "99", the text is "￥99" or "￥99 + <coin>金币".
                                    holder.tvSalesPrice.text = if (data.coin > 0.0) "￥" + data.sales_price + " + " + data.coin + "金币" else "￥" + data.sales_price  // 现价
                                    /**点击商品**/
                                    holder.main.setOnClickListener {
                                        val intent = Intent(activity, ProductDetailsActivity::class.java)
                                        // ProductDetailsActivity receives the product's product_id
                                        // under the "id" key.
                                        intent.putExtra("id", data.product_id)
                                        startActivity(intent)
                                    }
                                }
                            }
                            // 结束刷新与加载
                            binding.mRefreshLayout.finishRefresh()
                            // Both indicators are stopped because either a refresh or a load-more
                            // may have started this request. dismiss() is reached only on this
                            // success path.
                            binding.mRefreshLayout.finishLoadMore()
                            dismiss()
                        }else{
                            // On a non-success code, the toast is shown and the indicators are
                            // stopped only when the response carries a non-empty msg.
                            if(json.optString("msg") != ""){
                                Toast.makeText(activity, json.optString("msg"), Toast.LENGTH_SHORT).show();
                                binding.mRefreshLayout.finishLoadMore()
                                binding.mRefreshLayout.finishRefresh()
                            }
                        }
                    }

                    // A network failure stops the refresh and load-more indicators and shows the error.
                    override fun onFailure(error: String) {
                        // 在这里处理失败回调
                        // error为错误信息
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                        binding.mRefreshLayout.finishLoadMore()
                        binding.mRefreshLayout.finishRefresh()
                    }
                })
    }
    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt() // 返回转换后的像素值
    }

    /**
     * The body is empty, so the calls from init and from refresh do nothing.
     */
    private fun initViewFlipper() {
    }
}
