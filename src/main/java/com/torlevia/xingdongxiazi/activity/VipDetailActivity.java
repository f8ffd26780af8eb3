/*
 * Shows the member center: it binds the views and their click handlers, then posts the saved token
 * to fetch the user's profile and fills the screen from the reply. That reply sets the nickname,
 * avatar, VIP state, coupon count and withdrawal figures. It also builds the withdrawal dialog
 * from the balance and lists the recharge products with the first one selected. The selected
 * product's id is kept in pid, which the buy button later sends as the recharge order, and the
 * unbind button posts the same token. initView must run before getInfo because the reply writes
 * into the views it finds.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.VipInfoAdapter;
import com.torlevia.xingdongxiazi.dto.VipDetailInfoDto;
import com.torlevia.xingdongxiazi.utils.BarUtils;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.view.RequestCashDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员中心
 */
public class VipDetailActivity extends BaseActivity {

    private ImageView back; //返回
    private TextView vip_time; //会员有效时间
    private ImageView touxiang; //头像
    private TextView buy_text; //提交充值订单
    private TextView cash_text; //提交提现申请
    private TextView user_name; //昵称
    private TextView number; //优惠券
    private TextView withdrawal_number; //今日可提现
    private TextView withdrawal_money; //有效提现
    private LinearLayout control_layout; //管理层
    private TextView unbind_text; //解绑
    private TextView bottom_price; //底部价格
    private HorizontalScrollView vip_active_layout; //VIP激活布局
    private LinearLayout vip_xufei_layout; //会员续费布局
    private RecyclerView vip_list; //会员列表
    private VipInfoAdapter vipInfoAdapter; //VIP信息Adapter
    private RelativeLayout discount_layout; //可使用的优惠券
    /**
     * Id of the product currently selected in the list, kept as a string for the form body; empty
     * until the profile reply arrives, then set to the first product and changed on every tap.
     */
    private String pid = ""; //充值产品ID
    /**
     * Stays null until the profile reply is handled, because it is built with the user's balance;
     * each successful reply replaces it.
     */
    private RequestCashDialog requestCashDialog; //申请提现弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BarUtils().setDarkStatusBar(this);
        setContentView(R.layout.activity_vip_detail);

        // Views must exist before the request, since its reply writes straight into them.
        initView();
        getInfo();
    }

    private void initView() {
        buy_text = findViewById(R.id.buy_text);
        buy_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever product id pid holds at the moment of the tap.
                requestOrder();

            }
        });
        cash_text = findViewById(R.id.cash_text);
        cash_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹窗在用户信息加载完成后才创建
                if (requestCashDialog != null) {
                    requestCashDialog.show();
                }
            }
        });
        user_name = findViewById(R.id.user_name);
        discount_layout = findViewById(R.id.discount_layout);
        discount_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipDetailActivity.this, DiscountActivity.class));
            }
        });
        number = findViewById(R.id.number);
        withdrawal_number = findViewById(R.id.withdrawal_number);
        withdrawal_money = findViewById(R.id.withdrawal_money);
        control_layout = findViewById(R.id.control_layout);
        unbind_text = findViewById(R.id.unbind_text);
        unbind_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the saved token to the cancel-binding endpoint; the reply is only logged.
                unbindUser();
            }
        });
        bottom_price = findViewById(R.id.bottom_price);
        vip_active_layout = findViewById(R.id.vip_active_layout);
        vip_xufei_layout = findViewById(R.id.vip_xufei_layout);
        vip_time = findViewById(R.id.vip_time);
        touxiang = findViewById(R.id.touxiang);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vip_list = findViewById(R.id.vip_list);
        vip_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    private void getInfo() {
        OkHttpManager httpManager = OkHttpManager.getInstance();
        Map<String, String> params = new HashMap<>();
        // Falls back to an empty token when none has been saved, so the request is still sent.
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        httpManager.postForm(MyApplication.IPString + "/api/user/getUserInfoByToken", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("hhy", "会员中心=" + result);
                VipDetailInfoDto vipDetailInfoDto = new Gson().fromJson(result, VipDetailInfoDto.class);
                // Gson returns null for an empty body, so nothing on screen changes in that case.
                if (vipDetailInfoDto != null) {
                    // Only code 1 counts as success; any other code shows the server's msg as a
                    // long toast and leaves the screen as laid out.
                    if (vipDetailInfoDto.getCode() == 1) {
                        user_name.setText(vipDetailInfoDto.getData().getUserinfo().getNickname());//用户昵称
                        // A bind_mid_uid of 0 hides the management area; any other value shows it.
                        if (vipDetailInfoDto.getData().getBind_mid_uid() == 0) {
                            control_layout.setVisibility(View.GONE);
                        } else {
                            control_layout.setVisibility(View.VISIBLE);
                        }
                        // is_vip 0 hides the expiry text and renewal block and shows the
                        // activation row; 1 does the reverse and prints the expiry; any other
                        // value leaves the layout's own visibility untouched.
                        switch (vipDetailInfoDto.getData().getUserinfo().getIs_vip()) {
                            case 0://非vip
                                vip_time.setVisibility(View.GONE);
                                vip_xufei_layout.setVisibility(View.GONE);
                                vip_active_layout.setVisibility(View.VISIBLE);
                                break;
                            case 1://是vip
                                vip_time.setVisibility(View.VISIBLE);
                                vip_time.setText(vipDetailInfoDto.getData().getUserinfo().getExpiretime());
                                vip_xufei_layout.setVisibility(View.VISIBLE);
                                vip_active_layout.setVisibility(View.GONE);
                                break;
                        }
                        // The avatar is cropped to a circle, with the default image shown while
                        // loading and if loading fails.
                        Glide.with(VipDetailActivity.this)
                                .load(vipDetailInfoDto.getData().getUserinfo().getAvatar())
                                .apply(RequestOptions.circleCropTransform())
                                .placeholder(R.drawable.ic_default_avatar)
                                .error(R.drawable.ic_default_avatar)
                                .into(touxiang);
                        String money = vipDetailInfoDto.getData().getUserinfo().getMoney();
                        // Built here rather than in initView because it needs the balance from
                        // this reply, which is why the cash button checks for null.
                        requestCashDialog = new RequestCashDialog(VipDetailActivity.this, R.style.CustomDialogStyle, money);
                        number.setText(vipDetailInfoDto.getData().getCoupon_count() + "张");
                        // Withdrawal amount and daily count are shown exactly as the server sends
                        // them.
                        withdrawal_money.setText(vipDetailInfoDto.getData().getWithdraw().getWithdrawMoney());
                        withdrawal_number.setText(vipDetailInfoDto.getData().getWithdraw().getWithdrawCountDay());
                        // The first product is the default choice: its price goes into the bottom
                        // text, its id into pid, and its flag is set before the adapter is built
                        // so the list starts with it marked.
                        bottom_price.setText("支付" + vipDetailInfoDto.getData().getProInfo().get(0).getPrice() + "元激活VIP");
                        pid = vipDetailInfoDto.getData().getProInfo().get(0).getId() + "";
                        vipDetailInfoDto.getData().getProInfo().get(0).setSelected(true);
                        vipInfoAdapter = new VipInfoAdapter(VipDetailActivity.this, vipDetailInfoDto.getData().getProInfo());
                        vipInfoAdapter.setOnVipInfoClick(new VipInfoAdapter.OnVipInfoClick() {
                            @Override
                            public void onClick(int position) {
                                // Clearing every flag before setting the tapped one keeps exactly
                                // one product selected; with three products and a tap on position
                                // 2, items 0 and 1 end false, item 2 true, and pid and the price
                                // text follow item 2.
                                for (int i = 0; i < vipDetailInfoDto.getData().getProInfo().size(); i++) {
                                    vipDetailInfoDto.getData().getProInfo().get(i).setSelected(false);
                                }
                                vipDetailInfoDto.getData().getProInfo().get(position).setSelected(true);
                                vipInfoAdapter.setList(vipDetailInfoDto.getData().getProInfo());
                                bottom_price.setText("支付" + vipDetailInfoDto.getData().getProInfo().get(position).getPrice() + "元激活VIP");
                                pid = vipDetailInfoDto.getData().getProInfo().get(position).getId() + "";
                            }
                        });
                        vip_list.setAdapter(vipInfoAdapter);
                    } else {
                        Toast.makeText(VipDetailActivity.this, vipDetailInfoDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void unbindUser() {
        OkHttpManager httpManager = OkHttpManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        httpManager.postForm(MyApplication.IPString + "/api/user/cancelBindZK", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("hhy", "解绑" + result);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void requestOrder() {
        OkHttpManager httpManager = OkHttpManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        // Before the profile reply arrives pid is still empty, so pro_id is sent empty.
        params.put("pro_id", pid);
        httpManager.postForm(MyApplication.IPString + "/api/order/recharge", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("hhy", "提交充值订单：" + result);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

}
