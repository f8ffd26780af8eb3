/*
 * Shows a vertical list of red packages fetched from the server and opens a detail screen for the
 * tapped one. onCreateView builds the view, sets up the RecyclerView, then starts the request. The
 * response callback creates the adapter and attaches it, so the list stays empty until a
 * successful reply. The parsed response is shared with the click handler, which reads names from
 * it by position.
 */
package com.torlevia.xingdongxiazi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.activity.GetPackageActivity;
import com.torlevia.xingdongxiazi.adapter.RedPackageAdapter;
import com.torlevia.xingdongxiazi.dto.RedPackageListDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class RedPackageFragment extends Fragment {
    private RecyclerView red_list;
    private RedPackageAdapter redPackageAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain a view with id red_list, which initViews looks up.
        View view=inflater.inflate(R.layout.activity_wallet,container,false);
        initViews(view);
        // Runs after initViews so red_list and its layout manager already exist when the callback
        // sets the adapter.
        getRedPackageList();
        return view;
    }

    private void initViews(View view){
        red_list=view.findViewById(R.id.red_list);

        red_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    }

    private void getRedPackageList(){
        OkHttpManager okHttpManager=OkHttpManager.getInstance();
        Map<String,String> params=new HashMap<>();
        // A missing stored token is sent as an empty string rather than left out.
        params.put("token",MyApplication.sharedPreferences.getString("token",""));
        String url= MyApplication.IPString+"/api/Redbag/lists";
        okHttpManager.postForm2(url, params, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e("hhy","红包列表="+json);
                RedPackageListDto redPackageListDto=new Gson().fromJson(json,RedPackageListDto.class);
                if (redPackageListDto!=null){
                    // Only code 1 counts as success; any other code shows the server message
                    // instead.
                    if (redPackageListDto.getCode()==1){
                        redPackageAdapter=new RedPackageAdapter(getActivity(),redPackageListDto.getData());
                        redPackageAdapter.setOnItemClickListener(new RedPackageAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent=new Intent(getActivity(), GetPackageActivity.class);
                                // The position comes from the adapter built on this same data
                                // list, so it indexes the list the row was drawn from.
                                intent.putExtra("name",redPackageListDto.getData().get(position).getName());
                                startActivity(intent);
                            }
                        });
                        red_list.setAdapter(redPackageAdapter);
                    }else if (isAdded()){
                        Toast.makeText(getActivity(),redPackageListDto.getMsg(),Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
