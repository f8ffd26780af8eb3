/*
 * Shows a two-pane category browser: a left list of top-level categories and a right grid holding
 * the subcategories of the selected one, both fetched over HTTP. initView only records the
 * incoming category id and wires the search box. onResume calls initLeftView, whose success
 * handler resolves which row is selected and then calls getRightList, which replaces the grid and
 * dismisses the loading indicator. selectedPosition is shared by the left adapter's highlighting
 * and its click handler. Typed search text goes to SearchActivity as "msg", and a tapped
 * subcategory id goes as "sid".
 */
package com.torlevia.xingdongxiazi.activity

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.adapter.BaseReAdapter
import com.torlevia.xingdongxiazi.databinding.ActivityProductTypeBinding
import com.torlevia.xingdongxiazi.databinding.ClassifationRightItemItemBinding
import com.torlevia.xingdongxiazi.databinding.ClassificationLeftItemBinding
import com.torlevia.xingdongxiazi.dto.BaseDto
import com.torlevia.xingdongxiazi.dto.CategoryData
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.xh.hyyx.Tools.loadImg
import com.xh.hyyx.Tools.toast
import org.json.JSONObject

class ProductTypeActivity : BaseActivity2<ActivityProductTypeBinding>(ActivityProductTypeBinding::inflate) {
    /**
     * Index into the filtered top-level list, starting at 0; it is kept across resumes so a reload
     * keeps the same row highlighted.
     */
    var selectedPosition=0
    /**
     * Cleared to null after the first successful left load, so later resumes keep selectedPosition
     * instead of jumping back to the menu's category.
     */
    private var menuId:Int?=null
    override fun initView() {
        binding.apply {
            // The menu's category id. With none, the first top-level category is selected.
            menuId=intent.getIntExtra("classiflcationId",0)
            searchEd.setOnEditorActionListener(object : TextView.OnEditorActionListener{
                override fun onEditorAction(p0: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the search action is consumed; any other action returns false so the
                    // view's default handling still runs. The text is passed as typed, empty
                    // included.
                    if (actionId==EditorInfo.IME_ACTION_SEARCH){
                        val s=searchEd.text.toString()
                        val intent=Intent(this@ProductTypeActivity,SearchActivity::class.java)
                        intent.putExtra("msg",s)
                        startActivity(intent)
                        // Cleared after launching, so the box is empty on return.
                        searchEd.setText("")
                        return true
                    }
                    return false
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so both lists are fetched again and rebuilt, while
        // selectedPosition keeps the selected row.
        initLeftView()
        // This indicator is dismissed once the right grid has been filled in getRightList, or when
        // either list fails to load.
        showLoadingMsg()
    }

    private fun initLeftView() {
        OkHttpManager.getInstance().get(MyApplication.IPString+"/addons/unishop/category/all",object :OkHttpManager.HttpCallback{
            override fun onSuccess(result: String?) {
                Log.e("hhy","左侧数据="+result)
                val base=Gson().fromJson(result,BaseDto::class.java)
                // Only code 1 counts as success; any other code dismisses the indicator and toasts
                // the server message.
                if (base.code==1){
                    // The "data" array is parsed separately from BaseDto into a mutable list,
                    // because removeIf below filters it in place.
                    val list=Gson().fromJson<MutableList<CategoryData>>(JSONObject(result).optJSONArray("data").toString(),object :TypeToken<MutableList<CategoryData>>(){}.type)
                    // keep only top-level categories
                    list.removeIf { it.pid!=0 }
                    // The first load turns the menu's category id into its position in this list.
                    menuId?.let { id -> selectedPosition=list.indexOfFirst { it.id==id }.coerceAtLeast(0); menuId=null }
                    // selectedPosition is a position in this filtered top-level list, not a
                    // category id; the right grid loads for the category at that position.
                    getRightList(list[selectedPosition].id)
                    // The adapter is set after the grid request starts; the two requests are
                    // independent, and the grid request dismisses the indicator.
                    binding.leftView.adapter=object :BaseReAdapter<ClassificationLeftItemBinding,CategoryData>(list,ClassificationLeftItemBinding::inflate){
                        override fun setData(
                            holder: ClassificationLeftItemBinding,
                            data: CategoryData,
                            position: Int
                        ) {
                            holder.textView.text=data.name
                            // The selected row is white with blue text, and every other row is
                            // grey with dark text.
                            if (selectedPosition == position) {
                                holder.textView.setBackgroundColor(Color.WHITE)
                                holder.textView.setTextColor(Color.parseColor("#299BFF"))
                            } else {
                                holder.textView.setBackgroundColor(Color.parseColor("#F8F8F8"))
                                holder.textView.setTextColor(Color.parseColor("#333333"))
                            }
                            holder.textView.setOnClickListener {
                                // Both the old and the new rows are rebound so their colours swap.
                                // Tapping the selected row skips the rebinding but still reloads
                                // the grid.
                                if (position!=selectedPosition){
                                    notifyItemChanged(selectedPosition)
                                    selectedPosition=position
                                    notifyItemChanged(selectedPosition)
                                }
                                getRightList(list[position].id)

                            }
                        }

                    }
                }else{
                    dismiss()
                    toast(base.msg,this@ProductTypeActivity)

                }
            }

            override fun onFailure(error: String?) {
                dismiss()
                toast(error,this@ProductTypeActivity)
            }

        })
    }

    /**
     * Loads the subcategories of category id and replaces the grid adapter on each success. The
     * request carries the stored token, or an empty string when none is saved.
     */
    fun getRightList(id:Int){
        Log.e("hhy","一级分类Id="+id)
        val map=HashMap<String,String?>()
        map["token"]=MyApplication.sharedPreferences.getString("token","")
        map["cate_id"]=id.toString()
        OkHttpManager.getInstance().postForm(MyApplication.IPString+"/addons/unishop/category/sCate",map,this@ProductTypeActivity,object :OkHttpManager.HttpCallback{
            override fun onSuccess(result: String?) {
                Log.e("hhy","右侧数据="+result)
                val base=Gson().fromJson(result,BaseDto::class.java)
                if (base.code==1){
                    val list=Gson().fromJson<MutableList<CategoryData>>(JSONObject(result).optJSONArray("data").toString(),object :TypeToken<MutableList<CategoryData>>(){}.type)
                    binding.grid.adapter=object :BaseReAdapter<ClassifationRightItemItemBinding,CategoryData>(list,ClassifationRightItemItemBinding::inflate){
                        override fun setData(
                            holder: ClassifationRightItemItemBinding,
                            data: CategoryData,
                            position: Int
                        ) {
                            Log.e("hhy","图片="+data.id)
                            holder.title.text=data.name
                            // Shows each subcategory's image from data.image with this activity as
                            // the context.
                            holder.img.loadImg(this@ProductTypeActivity,data.image)
                            holder.layout.setOnClickListener {
                                val intent=Intent(this@ProductTypeActivity,SearchActivity::class.java)
                                // The subcategory id is sent as a string, not an Int extra.
                                intent.putExtra("sid",data.id.toString())
                                startActivity(intent)
                            }
                        }

                    }
                    // Dismissed only after the new adapter is in place, so the indicator covers
                    // the whole load.
                    dismiss()

                }else{
                    dismiss()
                    toast(base.msg,this@ProductTypeActivity)
                }
            }

            // Failures leave the previous grid adapter in place and only show the error.
            override fun onFailure(error: String?) {
                dismiss()
                toast(error,this@ProductTypeActivity)
            }

        })
    }
}
