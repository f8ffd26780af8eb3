/*
 * Shows the signed-in user's delivery addresses and lets them add, edit and delete entries through
 * form posts to the unishop address endpoints, each carrying the token kept in shared preferences.
 * initView loads the list once, and later loads happen after add, edit or delete requests come
 * back, through getAddressList. Add and edit open the same dialog layout, whose three spinners
 * form a cascade: picking a province fetches its cities, picking a city fetches its districts,
 * each level loaded by getAddressListData and filled by editSpinner. The id fields carry state
 * between these steps: edit buttons store an address's ids for preselection, and spinner listeners
 * store the picked ids that the save request sends.
 */
package com.torlevia.xingdongxiazi.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlevia.xingdongxiazi.MyApplication
import com.torlevia.xingdongxiazi.adapter.BaseReAdapter
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter
import com.torlevia.xingdongxiazi.databinding.ActivityAddressBinding
import com.torlevia.xingdongxiazi.databinding.AddressItemBinding
import com.torlevia.xingdongxiazi.databinding.EditAddressDialogBinding
import com.torlevia.xingdongxiazi.databinding.ShowDialogBinding
import com.torlevia.xingdongxiazi.dto.Address
import com.torlevia.xingdongxiazi.dto.AddressInfo
import com.torlevia.xingdongxiazi.dto.BaseMessage
import com.torlevia.xingdongxiazi.utils.OkHttpManager
import com.xh.hyyx.Tools.toast
import org.json.JSONObject
import java.util.HashMap

class AddressActivity :BaseActivity2<ActivityAddressBinding>(ActivityAddressBinding::inflate){
    /**
     * Region ids of the address whose edit button was tapped last; each spinner cascade looks for
     * these ids to preselect an item. They start at 0 and nothing resets them, so an add dialog
     * opened after an edit also preselects that address's province, city and district.
     */
    private var province_id = 0
    private var city_id = 0
    private var area_id = 0
    /**
     * Region ids most recently reported by the spinners of any dialog; the add and edit requests
     * send these. Like the fields above they outlive a dialog, so each holds the value from the
     * last selection reported at its level.
     */
    private var province_id_temp:Int = 0
    private var city_id_temp:Int = 0
    private var area_id_temp:Int = 0
    override fun initView() {
        toBack("收货地址")
        binding.include.addIcon.visibility = View.VISIBLE
        // Opens an empty form; its region spinners still preselect from the last edited address,
        // as described at the id fields.
        binding.include.addIcon.setOnClickListener {
            addAddress()
        }
        NavigationBarAdapter(this, binding.main, null, null,binding.main).adaptNavigationBar()
        // First load of the list; the list only reloads again after an add, edit or delete
        // request.
        getAddressList()
    }
    private fun addAddress(){
        // This local binding shadows the activity's, so every binding reference below, including
        // those inside the nested listeners, addresses the dialog's views.
        val binding = EditAddressDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).show()
        // A transparent window background leaves only the dialog layout's own background visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // An empty pid fetches the list that fills the province spinner, while the deeper levels
        // pass the picked parent's id.
        getAddressListData(""){
            //省份
            editSpinner(it,binding.spinner1)
            // Preselects the province whose id equals province_id; if none matches, the spinner
            // stays on its first item. Example: after editing an address with province_id 3, the
            // item whose id is 3 is selected.
            for (i in 0..<binding.spinner1.adapter.count){
                if (binding.spinner1.adapter.getItem(i) is AddressInfo && (binding.spinner1.adapter.getItem(i) as AddressInfo).id==province_id){
                    binding.spinner1.setSelection(i)
                    break
                }
            }
            // The listener is set after the selection, yet a spinner reports its selection when it
            // lays out, so this still fires for the preselected province and loads its cities
            // without a tap.
            binding.spinner1.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedItem = parent?.getItemAtPosition(position) as AddressInfo
                    province_id_temp = selectedItem.id
                    // The city spinner is revealed once a province is reported; each new province
                    // pick replaces its adapter and listener with a fresh set.
                    binding.spinner2.visibility = View.VISIBLE
                    getAddressListData(selectedItem.id.toString()){
                        editSpinner(it,binding.spinner2)
                        // Same preselection against city_id, which can only match when the chosen
                        // province is the edited address's own.
                        for (i in 0..<binding.spinner2.adapter.count){
                            if (binding.spinner2.adapter.getItem(i) is AddressInfo && (binding.spinner2.adapter.getItem(i) as AddressInfo).id==city_id){
                                binding.spinner2.setSelection(i)
                                break
                            }
                        }
                        //城市
                        binding.spinner2.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                val selectedItem = parent?.getItemAtPosition(position) as AddressInfo
                                city_id_temp = selectedItem.id
                                binding.spinner3.visibility = View.VISIBLE
                                // Loads districts for the picked city; changing the city rebuilds
                                // the district spinner, which then reports its own selection in
                                // turn.
                                getAddressListData(selectedItem.id.toString()){
                                    editSpinner(it,binding.spinner3)
                                    for (i in 0..<binding.spinner3.adapter.count){
                                        if (binding.spinner3.adapter.getItem(i) is AddressInfo && (binding.spinner3.adapter.getItem(i) as AddressInfo).id==area_id){
                                            binding.spinner3.setSelection(i)
                                            break
                                        }
                                    }
                                    //区
                                    binding.spinner3.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                                        override fun onItemSelected(
                                            parent: AdapterView<*>?,
                                            view: View?,
                                            position: Int,
                                            id: Long
                                        ) {
                                            val selectedItem = parent?.getItemAtPosition(position) as AddressInfo
                                            area_id_temp = selectedItem.id
                                            // The save handlers are attached here, inside the
                                            // district listener, so the confirm button does
                                            // nothing until a district has been reported; each
                                            // later district pick binds the same handlers again.
                                            binding.falseTv.setOnClickListener {
                                                dialog.dismiss()
                                            }
                                            binding.trueTv.setOnClickListener {
                                                // Fields are checked in the order address, name,
                                                // phone; the first empty one shows its prompt and
                                                // the dialog stays open.
                                                val address = binding.areaEdit.text.toString()
                                                val username = binding.usernameEdit.text.toString()
                                                val tel = binding.telEdit.text.toString()
                                                if (address.isEmpty()){
                                                    "请输入详细地址和门牌号".toast(this@AddressActivity)
                                                    return@setOnClickListener
                                                }
                                                if (username.isEmpty()){
                                                    "请输入收货人姓名".toast(this@AddressActivity)
                                                    return@setOnClickListener
                                                }
                                                if (tel.isEmpty()){
                                                    "请输入收货人手机号".toast(this@AddressActivity)
                                                    return@setOnClickListener
                                                }
                                                // The region ids come from the temp fields, that is,
                                                // the last picks the three spinners reported;
                                                // is_default is sent as 1 or 0 from the checkbox.
                                                val params = HashMap<String,String>()
                                                params["name"] = username
                                                params["mobile"] = tel
                                                params["address"] = address
                                                params["province_id"] = province_id_temp.toString()
                                                params["city_id"] = city_id_temp.toString()
                                                params["area_id"] = area_id_temp.toString()
                                                params["is_default"] = if (binding.isDefault.isChecked) "1" else "0"
                                                // A missing token is sent as an empty string; the
                                                // request still goes out.
                                                params["token"] = MyApplication.sharedPreferences.getString("token","").toString()
                                                OkHttpManager.getInstance().postForm(
                                                    MyApplication.IPString+"/addons/unishop/address/add",
                                                    params,
                                                    this@AddressActivity,
                                                    object : OkHttpManager.HttpCallback {
                                                        override fun onSuccess(data: String) {
                                                            // The reply is parsed into a JSONObject and turned
                                                            // back into text for Gson, so text that is not a
                                                            // JSON object fails at this first step.
                                                            val jsonObj = JSONObject(data)
                                                            val json = jsonObj.toString()
                                                            val msg = Gson().fromJson<BaseMessage>(
                                                                json,
                                                                BaseMessage::class.java
                                                            )
                                                            // The server's message is shown and the dialog
                                                            // closed whatever the code; only code 1 reloads the
                                                            // list.
                                                            msg.msg?.toast(this@AddressActivity)
                                                            dialog.dismiss()
                                                            if (msg.code==1){
                                                                getAddressList()
                                                            }
                                                        }
                                                        override fun onFailure(error: String) {}
                                                    }
                                                )
                                            }
                                        }
                                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                                    }
                                }
                            }
                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }
    /**
     * Fetches all saved addresses and builds a new list adapter; the empty layout and the list
     * swap visibility so exactly one of them shows.
     */
    private fun getAddressList(){
        val params = HashMap<String,String>()
        params["token"] = MyApplication.sharedPreferences.getString("token","").toString()
        OkHttpManager.getInstance().postForm(
            MyApplication.IPString+"/addons/unishop/address/all",
            params,
            this,
            object :OkHttpManager.HttpCallback{
                override fun onSuccess(data: String) {
                    val jsonObj = JSONObject(data)
                    // An answer without data (an expired sign-in) lists nothing.
                    val json = jsonObj.optJSONArray("data")?.toString() ?: "[]"
                    // The TypeToken keeps the element type, so Gson builds Address objects rather
                    // than generic maps.
                    val list = Gson().fromJson<List<Address>>(json, object :TypeToken<List<Address>>(){}.type)
                    if (list.isEmpty()){
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.list.visibility = View.GONE
                    }else{
                        binding.emptyLayout.visibility = View.GONE
                        binding.list.visibility = View.VISIBLE
                        list.forEach {

                        }
                        // A new adapter is set on every load, so the rows follow the latest server
                        // list.
                        binding.list.adapter = object :BaseReAdapter<AddressItemBinding,Address>(list,AddressItemBinding::inflate){
                            override fun setData(
                                holder: AddressItemBinding,
                                data: Address,
                                position: Int
                            ) {
                                // The region line joins province, city and district names with
                                // single spaces, for example names A, B and C give "A B C".
                                holder.address1.text = data.province.name+" "+data.city.name+" "+data.area.name
                                holder.address2.text = data.address.toString()
                                holder.userInfo.text = data.name+" "+data.mobile
                                // Only the value 1 counts as default; any other value hides the
                                // badge.
                                if (data.is_default==1){
                                    holder.isDefault.visibility = View.VISIBLE
                                }else{
                                    holder.isDefault.visibility = View.GONE
                                }
                                // Deletion goes through a confirmation dialog keyed by this row's
                                // address id.
                                holder.deleteTv.setOnClickListener {
                                    deleteAddress(data.id)
                                }
                                // The edit button copies the address's own region ids into the
                                // preselection fields before opening the dialog, so its cascade
                                // starts at the stored province, city and district.
                                holder.editImg.setOnClickListener {
                                    this@AddressActivity.province_id = data.province_id
                                    this@AddressActivity.city_id = data.city_id
                                    Log.e("TAG","cityId:"+this@AddressActivity.city_id)
                                    this@AddressActivity.area_id = data.area_id
                                    showAddressDialog(data)
                                }
                            }
                        }
                    }
                }
                override fun onFailure(error: String) {}
            }
        )
    }
    /**
     * Edit form for one saved address: the text fields and the default box are prefilled here, the
     * regions by the spinner cascade at the end, which relies on the ids the edit button stored.
     */
    private fun showAddressDialog(address:Address){
        val binding = EditAddressDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.areaEdit.setText(address.address)
        binding.usernameEdit.setText(address.name)
        binding.telEdit.setText(address.mobile)
        // The box is only ever checked here, never cleared, which is enough because each call
        // inflates a fresh dialog where it starts unchecked.
        if (address.is_default==1){
            binding.isDefault.isChecked = true
        }
        binding.falseTv.setOnClickListener {
            dialog.dismiss()
        }
        // Validation matches the add dialog: address, then name, then phone, and the first empty
        // field stops the save with its prompt.
        binding.trueTv.setOnClickListener {
            val addressTemp = binding.areaEdit.text.toString()
            val username = binding.usernameEdit.text.toString()
            val tel = binding.telEdit.text.toString()
            if (addressTemp.isEmpty()){
                "请输入详细地址和门牌号".toast(this@AddressActivity)
                return@setOnClickListener
            }
            if (username.isEmpty()){
                "请输入收货人姓名".toast(this@AddressActivity)
                return@setOnClickListener
            }
            if (tel.isEmpty()){
                "请输入收货人手机号".toast(this@AddressActivity)
                return@setOnClickListener
            }
            // The id tells the edit endpoint which address to replace; the other fields mirror the
            // add request.
            val params = HashMap<String,String>()
            params["id"] = address.id.toString()
            params["name"] = username
            params["mobile"] = tel
            params["address"] = addressTemp
            // Region ids are the temp fields, set by the spinner cascade below as it reports the
            // preselected or picked items.
            params["province_id"] = province_id_temp.toString()
            params["city_id"] = city_id_temp.toString()
            params["area_id"] = area_id_temp.toString()
            params["is_default"] = if (binding.isDefault.isChecked) "1" else "0"
            params["token"] = MyApplication.sharedPreferences.getString("token","").toString()
            OkHttpManager.getInstance().postForm(
                MyApplication.IPString+"/addons/unishop/address/edit",
                params,
                this@AddressActivity,
                object : OkHttpManager.HttpCallback {
                    override fun onSuccess(data: String) {
                        val jsonObj = JSONObject(data)
                        val json = jsonObj.toString()
                        val msg = Gson().fromJson<BaseMessage>(
                            json,
                            BaseMessage::class.java
                        )
                        msg.msg?.toast(this@AddressActivity)
                        // Unlike the add path, the list reloads after every successful reply,
                        // whatever its code.
                        dialog.dismiss()
                        getAddressList()
                    }
                    override fun onFailure(error: String) {}
                }
            )
        }
        // Regions load after the buttons are wired, so the confirm button works at once and sends
        // whichever ids the spinners have reported by the time it is tapped.
        getAddressListData(""){
            //省份
            editSpinner(it,binding.spinner1)
            for (i in 0..<binding.spinner1.adapter.count){
                if (binding.spinner1.adapter.getItem(i) is AddressInfo && (binding.spinner1.adapter.getItem(i) as AddressInfo).id==province_id){
                    binding.spinner1.setSelection(i)
                    break
                }
            }
            binding.spinner1.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedItem = parent?.getItemAtPosition(position) as AddressInfo
                    province_id_temp = selectedItem.id
                    binding.spinner2.visibility = View.VISIBLE
                    // province_id_temp was just set from the picked item, so this is the same
                    // parent id as selectedItem.id.
                    getAddressListData(province_id_temp.toString()){
                        editSpinner(it,binding.spinner2)
                        for (i in 0..<binding.spinner2.adapter.count){
                            // city_id matches only within the edited address's own province,
                            // otherwise the city spinner stays on its first item.
                            if (binding.spinner2.adapter.getItem(i) is AddressInfo && (binding.spinner2.adapter.getItem(i) as AddressInfo).id==city_id){
                                binding.spinner2.setSelection(i)
                                break
                            }
                        }
                        //城市
                        binding.spinner2.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                val selectedItem = parent?.getItemAtPosition(position) as AddressInfo
                                city_id_temp = selectedItem.id
                                binding.spinner3.visibility = View.VISIBLE
                                getAddressListData(city_id_temp.toString()){
                                    editSpinner(it,binding.spinner3)
                                    for (i in 0..<binding.spinner3.adapter.count){
                                        if (binding.spinner3.adapter.getItem(i) is AddressInfo && (binding.spinner3.adapter.getItem(i) as AddressInfo).id==area_id){
                                            binding.spinner3.setSelection(i)
                                            break
                                        }
                                    }
                                    //区
                                    binding.spinner3.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                                        override fun onItemSelected(
                                            parent: AdapterView<*>?,
                                            view: View?,
                                            position: Int,
                                            id: Long
                                        ) {
                                            val selectedItem = parent?.getItemAtPosition(position) as AddressInfo
                                            area_id_temp = selectedItem.id
                                        }
                                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                                    }
                                }
                            }
                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }
    /**
     * Asks the area endpoint for the children of pid and hands the parsed list to callback; the
     * callback runs only from onSuccess, so a failed request leaves the dependent spinner as it
     * was.
     */
    private fun getAddressListData(pid:String,callback: (List<AddressInfo>) -> Unit){
        val params = HashMap<String,String>()
        params["token"] = MyApplication.sharedPreferences.getString("token","").toString()
        params["pid"] = pid
        OkHttpManager.getInstance().postForm(
            MyApplication.IPString+"/addons/unishop/address/area",
            params,
            this,
            object :OkHttpManager.HttpCallback{
                override fun onSuccess(data: String) {
                    Log.e("hhy","查询地址地区$data")
                    val jsonObj = JSONObject(data)
                    // Only the data array is read; the reply's code and message are not checked
                    // here.
                    val json = jsonObj.optJSONArray("data").toString()
                    val list = Gson().fromJson<List<AddressInfo>>(json, object :TypeToken<List<AddressInfo>>(){}.type)
                    callback(list)
                }
                override fun onFailure(error: String) {}
            }
        )
    }
    /**
     * Binds tempList to the spinner with an ArrayAdapter whose rows show each item's label instead
     * of the default toString text.
     */
    private fun editSpinner(tempList: List<AddressInfo>,spinner:Spinner){
        val adapter: ArrayAdapter<AddressInfo> =
            object : ArrayAdapter<AddressInfo>(this, android.R.layout.simple_spinner_item, tempList) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    (view as? TextView)?.text = tempList[position].label
                    (view as? TextView)?.textSize = 12f
                    return view
                }
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val dropDownView = super.getDropDownView(position, convertView, parent);
                    (dropDownView as? TextView)?.text = tempList[position].label.toString()
                    (dropDownView as? TextView)?.textSize = 12f
                    // A fresh row may have no layout params yet; the null-safe calls then leave
                    // its height alone.
                    val layoutParams = (dropDownView as? TextView)?.layoutParams
                    // Layout params height is in raw pixels, so 80 gives dropdown rows a fixed
                    // pixel height whose physical size depends on screen density.
                    layoutParams?.height = 80;
                    (dropDownView as? TextView)?.layoutParams = layoutParams
                    return dropDownView
                }
            }
        spinner.adapter = adapter
    }
    /**
     * Asks for confirmation in the shared dialog layout, then posts the delete; only a reply with
     * code 1 reloads the list.
     */
    private fun deleteAddress(id:Int){
        val binding = ShowDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.bodyTv.text = "您确定要删除吗?"
        // The erweima view is hidden so the dialog shows just the question and its two buttons.
        binding.erweima.visibility = View.GONE
        binding.falseTv.setOnClickListener {
            dialog.dismiss()
        }
        binding.trueTv.setOnClickListener {
            // The dialog closes before the request is sent, so the server's answer appears only as
            // a toast.
            dialog.dismiss()
            val map = HashMap<String,String>()
            map["token"] = MyApplication.sharedPreferences.getString("token","").toString()
            map["id"] = id.toString()
            OkHttpManager.getInstance().postForm(
                MyApplication.IPString+"/addons/unishop/address/delete",
                map,
                this,
                object :OkHttpManager.HttpCallback{
                    override fun onSuccess(data: String) {
                        val obj = JSONObject(data);
                        // msg and code are read with the strict getters, so both keys must be
                        // present in the reply.
                        val msg = obj.getString("msg")
                        msg.toast(this@AddressActivity)
                        val code = obj.getInt("code")
                        if (code==1) getAddressList()
                    }
                    override fun onFailure(error: String) {}
                }
            )
        }
    }
}
