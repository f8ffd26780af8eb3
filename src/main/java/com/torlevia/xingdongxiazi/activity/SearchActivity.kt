/*
 * Shows product results for a search: initView reads the keyword extra and calls getList once,
 * which posts a form request with the stored token, paging values, keyword and category extra. On
 * a success code, the JSON "data" array becomes a list of HomeShoppingData shown through an
 * anonymous BaseReAdapter. Its rows show the image, title and price, and open
 * ProductDetailsActivity on tap. Each response installs a fresh adapter, so results replace rather
 * than extend what is shown. Every callback path ends the refresh layout's load-more state.
 */
package com.torlevia.xingdongxiazi.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.adapter.BaseReAdapter
import com.torlevia.xingdongxiazi.databinding.ActivitySearchBinding
import com.torlevia.xingdongxiazi.databinding.ShppingItemBinding
import com.torlevia.xingdongxiazi.dto.BaseDto
import com.torlevia.xingdongxiazi.dto.HomeShoppingData
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.xh.hyyx.Tools.loadImg
import com.xh.hyyx.Tools.toast
import org.json.JSONObject

class SearchActivity : BaseActivity2<ActivitySearchBinding>(ActivitySearchBinding::inflate) {

    /**
     * page and pageSize go to the server as strings in the form body, as the "page" and "pagesize"
     * fields.
     */
    private val pageSize: Int = 10
    private var page: Int = 1

    override fun initView() {
        toBack("搜索详情")

        // The search keyword comes from the "msg" extra, a sub-category from "sid".
        getList(intent.getStringExtra("msg") ?: "")
    }

    /**
     * The form map is rebuilt on each call, so the token and the "sid" category are read again
     * from preferences and the intent every time.
     */
    private fun getList(msg: String) {
        val listMap: MutableMap<String, String> = mutableMapOf()
        // toString() turns the nullable preference result into a non-null String; with no stored
        // token, the default given here is sent.
        listMap["token"] = MyApplication.sharedPreferences.getString("token", "").toString()
        listMap["page"] = page.toString()
        listMap["pagesize"] = pageSize.toString()
        listMap["keywords"] = msg
        listMap["cate_id"] = intent.getStringExtra("sid") ?: ""
        OkHttpManager.getInstance().postForm(
            MyApplication.IPString + "/addons/unishop/product/lists",
            listMap,
            this,
            object : OkHttpManager.HttpCallback {
                override fun onSuccess(response: String?) {
                    Log.e("hhy", "搜索商品=" + response.toString())
                    // BaseDto is parsed only to read code and msg; the product list is pulled from
                    // the raw JSON below.
                    val dto: BaseDto = Gson().fromJson(response, BaseDto::class.java)
                    if (dto.code == 1) {
                        val json = JSONObject(response)
                        // TypeToken keeps the generic List<HomeShoppingData> type, which a plain
                        // class literal would lose to erasure.
                        val list: List<HomeShoppingData> = Gson().fromJson(
                            json.optJSONArray("data").toString(),
                            object : TypeToken<List<HomeShoppingData>>() {}.type
                        )

                        // A new adapter is built for each response and holds this list; its
                        // setData uses this@SearchActivity for image loading and navigation.
                        binding.recyclerView.adapter = object :
                            BaseReAdapter<ShppingItemBinding, HomeShoppingData>(
                                list,
                                ShppingItemBinding::inflate
                            ) {
                            override fun setData(
                                holder: ShppingItemBinding,
                                data: HomeShoppingData,
                                position: Int
                            ) {
                                // Only odd positions (1, 3, 5…) gain a 10 dp left margin, about 28
                                // px at density 2.75; even positions keep the margin from the item
                                // layout.
                                if (position % 2 != 0) {
                                    val layoutParams = holder.main.layoutParams as ViewGroup.MarginLayoutParams
                                    layoutParams.leftMargin = dpToPx(10)
                                    holder.main.layoutParams = layoutParams
                                }

                                holder.img.loadImg(this@SearchActivity, data.image)

                                holder.title.text = data.title
                                // With coin 3.0 and sales_price 12.5 the text reads "￥12.5 +
                                // 3.0积分"; when coin is 0.0 or less, only the price is shown.
                                holder.tvSalesPrice.text =
                                    if (data.coin > 0.0){
                                        "￥${data.sales_price} + ${data.coin}积分"
                                    } else "￥${data.sales_price}"

                                // The tapped row's product_id is passed as the "id" extra to
                                // ProductDetailsActivity.
                                holder.main.setOnClickListener {
                                    var intent = Intent(
                                        this@SearchActivity,
                                        ProductDetailsActivity::class.java
                                    )
                                    //需要数据传递：；用intent对象调用putExtra方法进行传值
                                    intent.putExtra("id", data.product_id)
                                    startActivity(intent)
                                }
                            }

                        }
                        binding.mRefreshLayout.finishLoadMore()
                        dismiss()

                    } else {
                        // A code other than 1 makes the showD view visible and shows the server's
                        // msg as a toast.
                        binding.showD.visibility = View.VISIBLE
                        binding.mRefreshLayout.finishLoadMore()
                        dto.msg.toast(this@SearchActivity)
                    }
                }

                // A request failure only stops the load-more indicator and toasts the error text;
                // the adapter already shown stays in place.
                override fun onFailure(error: String?) {
                    binding.mRefreshLayout.finishLoadMore()
                    error.toast(this@SearchActivity)
                }
            })
    }

    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 before truncating, so
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private fun dpToPx( dp: Int): Int {
        val scale: Float = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

}
