/*
 * Sets its layout in onCreate and shows the balance string it was built with. On the confirm tap
 * it posts the typed amount together with the stored token and a fixed wechat pay type. The reply
 * is parsed into CashDto and its message is always toasted. Only a reply with code 1 closes the
 * dialog, so a refused request leaves the form open for another amount.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.CashDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The VIP centre's withdrawal request: shows the balance it is given, takes the amount typed in
 * money_edit and sends it to applyWithdraw for WeChat. The server's message is shown, and an
 * accepted request closes the dialog.
 */
public class RequestCashDialog extends Dialog {
    private TextView money_text;
    private EditText money_edit;
    private TextView sure_text;
    private ImageView close_image;

    /**
     * Display text only: the amount that is sent comes from money_edit, not from this field.
     */
    private String money;

    public RequestCashDialog(@NonNull Context context, int themeResId, String money) {
        super(context, themeResId);
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_request_cash_dialog);
        money_text = findViewById(R.id.money_text);
        money_text.setText(money);
        money_edit = findViewById(R.id.money_edit);
        sure_text = findViewById(R.id.sure_text);
        sure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, so checking the amount is left to the server,
                // whose message the toast then shows.
                requestCash(money_edit.getText().toString());
            }
        });
        close_image = findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void requestCash(String amount) {
        Map<String, String> params = new HashMap<>();
        // If no token is stored, an empty string is sent instead of leaving the key out.
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        params.put("money", amount);
        params.put("pay_type", "wechat");
        // The endpoint is built from the app's base address, which is why tests can point it at
        // their own backend by setting IPString.
        OkHttpManager.getInstance().postForm2(MyApplication.IPString + "/api/user/applyWithdraw", params, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                CashDto cashDto = new Gson().fromJson(response, CashDto.class);
                Toast.makeText(getContext(), cashDto.getMsg(), Toast.LENGTH_LONG).show();
                // Code 1 is the only value that closes the dialog. Any other code keeps the form
                // open so the user can try a different amount.
                if (cashDto.getCode() == 1) {
                    dismiss();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
