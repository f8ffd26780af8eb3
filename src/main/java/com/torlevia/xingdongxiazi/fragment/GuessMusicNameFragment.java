/*
 * Runs a song-guessing page: it fetches a song, splits its option text into letter tiles, builds
 * one empty answer slot per answer character, plays the audio with looping record animations, and
 * submits the answer once every slot is filled. A correct answer opens a success dialog whose
 * watch-ad button starts a chain: a risk check returns an ad unit id, the rewarded video loads and
 * is shown once cached, a valid server-verified reward is recorded with a flag naming the answered
 * song, and closing the ad claims coins by transaction id. Shared fields carry state across these
 * callbacks: song_id and answeredSongId, the two URLs and isPlaying, transId, and progressDialog,
 * which several steps dismiss.
 */
package com.torlevia.xingdongxiazi.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.MusicKeyWordAdapter;
import com.torlevia.xingdongxiazi.adapter.MusicNameAdapter;
import com.torlevia.xingdongxiazi.dto.AdRiskDto;
import com.torlevia.xingdongxiazi.dto.BaseDto;
import com.torlevia.xingdongxiazi.dto.MusicInfoDto;
import com.torlevia.xingdongxiazi.dto.MusicNameDto;
import com.torlevia.xingdongxiazi.dto.RedPacketDto;
import com.torlevia.xingdongxiazi.utils.Base64;
import com.torlevia.xingdongxiazi.utils.DeviceUtils;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.view.MusicFailDialog;
import com.torlevia.xingdongxiazi.view.MusicSuccessDialog;
import com.torlevia.xingdongxiazi.view.WatchAdDoubleDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuessMusicNameFragment extends Fragment
{
    private ImageView image_next_music;
    private RecyclerView key_word_list;
    /**
     * One-character strings from the song's option text. A tile whose letter was moved into a slot
     * holds a single space, which marks it as used.
     */
    private List<String> keywordList;
    private MusicKeyWordAdapter musicKeyWordAdapter;
    private RecyclerView music_name_list;
    /**
     * One entry per answer character. A name of " " means an empty slot, and position records the
     * tile index the letter came from, so a tap on the slot can put it back.
     */
    private List<MusicNameDto> musicNameList;
    private MusicNameAdapter musicNameAdapter;
    private ImageView music_control;
    private MediaPlayer mediaPlayer;
    /**
     * newMusicUrl is the latest fetched song and oldMusicUrl is the one last handed to the player.
     * When they match, playMusic resumes instead of loading again.
     */
    private String oldMusicUrl = "";
    private String newMusicUrl = "";
    private MusicSuccessDialog musicSuccessDialog;
    /**
     * Coin amount from the song info, passed to the success dialog.
     */
    private String adCoin;
    /**
     * Id of the song on screen, sent with the answer and replaced by each successful fetch.
     */
    private String song_id;
    // the song answered right, for the double-coins flag: song_id moves on to the next song behind the dialog
    private String answeredSongId;
    /**
     * One reference shared by the answer and ad steps. Each step that creates a dialog replaces
     * it, and later callbacks dismiss whichever instance is current.
     */
    private ProgressDialog progressDialog;
    private MusicFailDialog musicFailDialog;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    /**
     * Set in onRewardArrived, then read and cleared in onAdClose, so coins are claimed at most
     * once per arrived reward.
     */
    private boolean isGetReward = false;
    /**
     * Rebuilt on each arrived reward and serialized into the flag sent with the ad record.
     */
    private Map<String, String> musicFlagMap;
    /**
     * eCPM of the shown ad, read in printShowInfo right after show. It keeps an earlier ad's value
     * if none is reported.
     */
    private String ecpmValue;
    /**
     * Transaction id from the arrived reward. It is used for both the ad record and the coin
     * claim.
     */
    private String transId;
    /**
     * Ad unit id returned by the risk check, stored in loadRewardVideoAd and sent with the ad
     * record.
     */
    private String adId = "";
    /**
     * The three looping animations are built once in initView, started by playMusic and cancelled
     * by pauseMusic.
     */
    private ScaleAnimation musicElectricAnimation;
    private ImageView music_electric, music_point, music_record;
    private RotateAnimation musicPointRotateAnimation;
    private RotateAnimation musicRecordRotateAnimation;

    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_guess_music_name, container, false);
        initView(view);
        // The first song loads without autoplay. setUserVisibleHint may fetch again, and each
        // fetch rebuilds the tiles and slots.
        getMusicInfo(false);
        return view;
    }

    /**
     * The song is fetched again every time the page becomes visible, without autoplay. When the
     * page is hidden, playback is paused if it was requested, even while the song still prepares.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            getMusicInfo(false);
        }
        else
        {
            if (mediaPlayer != null && isPlaying)
            {
                pauseMusic();
            }
        }
    }

    private void initView(View view)
    {
        // The record turns a full circle around its centre every 5 s and loops without end.
        musicRecordRotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        musicRecordRotateAnimation.setDuration(5000);
        musicRecordRotateAnimation.setFillAfter(true);
        musicRecordRotateAnimation.setInterpolator(new LinearInterpolator());
        musicRecordRotateAnimation.setRepeatCount(Animation.INFINITE);
        musicRecordRotateAnimation.setRepeatMode(Animation.RESTART);

        // The needle swings from 0 to 10 degrees over 3 s. REVERSE mode brings it back the same
        // way, so it rocks.
        musicPointRotateAnimation = new RotateAnimation(0f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        musicPointRotateAnimation.setDuration(3000);
        musicPointRotateAnimation.setFillAfter(true);
        musicPointRotateAnimation.setInterpolator(new LinearInterpolator());
        musicPointRotateAnimation.setRepeatCount(Animation.INFINITE);
        musicPointRotateAnimation.setRepeatMode(Animation.REVERSE);

        // Width stays at 0.9 while height goes from 1.2 down to 1.1 over 2 s, then restarts from
        // 1.2.
        musicElectricAnimation = new ScaleAnimation(0.9f, 0.9f, 1.2f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        musicElectricAnimation.setDuration(2000);
        musicElectricAnimation.setFillAfter(true);
        musicElectricAnimation.setRepeatCount(Animation.INFINITE);
        musicElectricAnimation.setRepeatMode(Animation.RESTART);

        music_electric = view.findViewById(R.id.music_electric);
        music_point = view.findViewById(R.id.music_point);
        music_record = view.findViewById(R.id.music_record);
        image_next_music = view.findViewById(R.id.image_next_music);
        image_next_music.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Pausing first clears isPlaying and resets the icon. The next song then plays
                // because getMusicInfo(true) calls playMusic after it loads.
                pauseMusic();
                getMusicInfo(true);
            }
        });
        key_word_list = view.findViewById(R.id.key_word_list);
        // Option tiles sit in a 5-column grid; for example, 12 letters fill two rows and two tiles
        // of a third.
        key_word_list.setLayoutManager(new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false));
        music_name_list = view.findViewById(R.id.music_name_list);
        music_name_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        music_control = view.findViewById(R.id.music_control);
        music_control.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (isPlaying)
                {
                    pauseMusic();
                }
                else
                {
                    playMusic();
                }
            }
        });
        // Any player left from an earlier view is released, so only one instance holds audio
        // resources.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Playback starts here because playMusic only calls prepareAsync. The player cannot start
        // before preparation has finished, and does not start if pause came in the meantime.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                Log.e("hhy", "MediaOnPrepared");
                if (isPlaying)
                {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                // Clearing the flag sends the next tap on the control into the play branch.
                isPlaying = false;
                if (music_control != null)
                {
                    music_control.setBackgroundResource(0);
                    music_control.setBackgroundResource(R.mipmap.icon_music_play);
                }
            }
        });
    }

    private void pauseMusic()
    {
        // The animations are stopped even when no audio is playing. isPlaying and the button icon
        // change only if playback was requested; the player itself pauses only if really playing.
        if (music_record.getAnimation() != null)
        {
            music_record.getAnimation().cancel();
        }
        if (music_point.getAnimation() != null)
        {
            music_point.getAnimation().cancel();
        }
        if (music_electric.getAnimation() != null)
        {
            music_electric.getAnimation().cancel();
        }
        if (mediaPlayer != null && isPlaying)
        {
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.pause();
            }
            // Clearing the flag here also makes the prepared listener skip start if preparation is
            // still running.
            isPlaying = false;
            music_control.setBackgroundResource(0);
            music_control.setBackgroundResource(R.mipmap.icon_music_play);
        }
    }

    /**
     * When playWhenLoaded is true, the new song starts playing once it loads. When false, only the
     * tiles, slots and URL are refreshed. Each successful load builds new lists and adapters, so
     * any partly entered answer is discarded.
     */
    private void getMusicInfo(boolean playWhenLoaded)
    {
        Map<String, String> parameters = new HashMap<>();
        // An empty token is sent when none is stored.
        parameters.put("token", MyApplication.sharedPreferences.getString("token", ""));
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/song/songList", parameters, getActivity(), new OkHttpManager.HttpCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                Log.e("hhy", "音乐信息：" + result);
                // Gson yields null for an empty body. That case is ignored with no message.
                MusicInfoDto musicInfoDto = new Gson().fromJson(result, MusicInfoDto.class);
                if (musicInfoDto != null)
                {
                    if (musicInfoDto.getCode() == 1)
                    {
                        if (musicInfoDto.getData() != null && musicInfoDto.getData().getSongInfo() != null)
                        {
                            // Fields change only on code 1 with song info present; otherwise the
                            // previous song stays.
                            adCoin = musicInfoDto.getData().getSongInfo().getCoin();
                            song_id = musicInfoDto.getData().getSongInfo().getId();
                            String keyword = musicInfoDto.getData().getSongInfo().getOption();
                            newMusicUrl = musicInfoDto.getData().getSongInfo().getSong_path();
                            keywordList = new ArrayList<>();
                            // Each character becomes its own tile, so an option of 12 characters
                            // gives 12 tiles in the same order.
                            for (int i = 0; i < keyword.length(); i++)
                            {
                                keywordList.add(keyword.substring(i, i + 1));
                            }
                            musicKeyWordAdapter = new MusicKeyWordAdapter(getActivity(), keywordList);
                            musicKeyWordAdapter.setOnKeyWordClickListener(new MusicKeyWordAdapter.OnKeyWordClickListener()
                            {
                                @Override
                                public void onClick(int position)
                                {
                                    // Used tiles hold " " and ignore taps.
                                    if (!keywordList.get(position).equals(" "))
                                    {
                                        int index = 0;
                                        int skippedSlots = 0;
                                        // The letter goes into the first empty slot together with
                                        // its tile position, so it can be returned to that tile
                                        // later. skippedSlots counts the filled slots passed before
                                        // the break. It reaches the slot count only when no slot
                                        // was empty.
                                        for (int i = 0; i < musicNameList.size(); i++)
                                        {
                                            if (musicNameList.get(i).getName().equals(" "))
                                            {
                                                // Example: slots ["A"," "," "] and a tap on tile 4
                                                // holding "B" give ["A","B"(from 4)," "], with
                                                // skippedSlots equal to 1.
                                                musicNameList.set(i, new MusicNameDto(keywordList.get(position), position));
                                                musicNameAdapter.setMusicNameList(musicNameList);
                                                break;
                                            }
                                            skippedSlots++;
                                        }
                                        // The tile is blanked only when a slot took its letter.
                                        // With all slots full, skippedSlots equals the size and
                                        // the tile keeps its letter.
                                        if (skippedSlots != musicNameList.size())
                                        {
                                            keywordList.set(position, " ");
                                            musicKeyWordAdapter.setMusic_key_words(keywordList);
                                        }
                                        int count = 0;
                                        for (int i = 0; i < musicNameList.size(); i++)
                                        {
                                            if (!musicNameList.get(i).getName().equals(" "))
                                            {
                                                count++;
                                            }
                                        }
                                        // The answer is submitted when every slot holds a letter.
                                        // With 3 slots, the third fill makes count 3 and the
                                        // request is sent.
                                        if (count == musicNameList.size())
                                        {
                                            // This dialog is the one requestAnswer dismisses when
                                            // a parsed reply arrives.
                                            progressDialog = new ProgressDialog(getActivity());
                                            progressDialog.setCancelable(false);
                                            progressDialog.setMessage("请求中");
                                            StringBuilder answer = new StringBuilder();
                                            // Letters are joined in slot order; for example, slots
                                            // "A","B","C" give "ABC".
                                            while (index < musicNameList.size())
                                            {
                                                answer.append(musicNameList.get(index).getName());
                                                index++;
                                            }
                                            requestAnswer(answer.toString());
                                        }
                                    }
                                }
                            });
                            key_word_list.setAdapter(musicKeyWordAdapter);
                            // Only the answer's length is used here, giving one empty slot per
                            // character.
                            if (musicInfoDto.getData().getSongInfo().getAnswer() != null)
                            {
                                musicNameList = new ArrayList<>();
                                for (int i = 0; i < musicInfoDto.getData().getSongInfo().getAnswer().length(); i++)
                                {
                                    musicNameList.add(new MusicNameDto(" ", i));
                                }
                                musicNameAdapter = new MusicNameAdapter(getActivity(), musicNameList);
                                musicNameAdapter.setOnMusicNameClickListener(new MusicNameAdapter.OnMusicNameClickListener()
                                {
                                    @Override
                                    public void onMusicNameClick(int position)
                                    {
                                        if (!musicNameList.get(position).getName().equals(" "))
                                        {
                                            // The letter goes back to the tile it came from and
                                            // the slot empties. The emptied slot's position is not
                                            // read while its name is " ", because both handlers
                                            // check the name first.
                                            keywordList.set(musicNameList.get(position).getPosition(), musicNameList.get(position).getName());
                                            musicKeyWordAdapter.setMusic_key_words(keywordList);
                                            musicNameList.set(position, new MusicNameDto(" ", 0));
                                            musicNameAdapter.setMusicNameList(musicNameList);
                                        }
                                    }
                                });
                                music_name_list.setAdapter(musicNameAdapter);
                            }
                        }
                        // This runs on code 1 even without song info, so playMusic then uses
                        // whatever newMusicUrl already holds.
                        if (playWhenLoaded)
                        {
                            playMusic();
                        }
                    }
                    else
                    {
                        Toast.makeText(getActivity(), musicInfoDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String e)
            {

            }
        });
    }

    private boolean isPlaying = false;


    private void requestAnswer(String answer)
    {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", MyApplication.sharedPreferences.getString("token", ""));
        // The id of the song on screen goes with the joined answer.
        parameters.put("song_id", song_id);
        parameters.put("answer", answer);
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/song/answerQuestion", parameters, getActivity(), new OkHttpManager.HttpCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                Log.e("hhy", "校验答案" + result);
                BaseDto baseDto = new Gson().fromJson(result, BaseDto.class);
                // Playback stops on any reply, before a result dialog appears.
                pauseMusic();
                if (baseDto != null)
                {
                    progressDialog.dismiss();
                    switch (baseDto.getCode())
                    {
                        case 1:
                            answeredSongId = song_id;
                            musicSuccessDialog = new MusicSuccessDialog(getActivity(), R.style.custom_dialog, adCoin);
                            musicSuccessDialog.setOnWatchAdClickListener(new MusicSuccessDialog.OnWatchAdClickListener()
                            {
                                @Override
                                public void onWatchAdClick()
                                {
                                    musicSuccessDialog.dismiss();
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("广告请求中");
                                    progressDialog.show();
                                    requestRisk();
                                }
                            });
                            musicSuccessDialog.setOnNextMusicClickListener(new MusicSuccessDialog.OnNextMusicClickListener()
                            {
                                @Override
                                public void onNextMusicClick()
                                {
                                    musicSuccessDialog.dismiss();
                                }
                            });
                            musicSuccessDialog.show();
                            // The next song is fetched and autoplayed while the dialog is open.
                            // The next-music button only dismisses the dialog.
                            getMusicInfo(true);
                            break;
                        // Code 10002 only shows the server message. The same song and the entered
                        // letters stay.
                        case 10002:
                            Toast.makeText(getActivity(), baseDto.getMsg(), Toast.LENGTH_LONG).show();
                            break;
                        // Any other code counts as a wrong answer: the fail dialog shows, then a
                        // new song loads and plays, which discards the letters.
                        default:
                            musicFailDialog = new MusicFailDialog(getActivity(), R.style.custom_dialog);
                            musicFailDialog.show();
                            getMusicInfo(true);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String e)
            {

            }
        });
    }


    private void playMusic()
    {
        // Animations start at once, before audio is ready and even when there is no player.
        music_record.startAnimation(musicRecordRotateAnimation);
        music_point.startAnimation(musicPointRotateAnimation);
        music_electric.startAnimation(musicElectricAnimation);
        if (mediaPlayer != null)
        {
            try
            {
                // Nothing changes while audio is already playing.
                if (!mediaPlayer.isPlaying())
                {
                    if (newMusicUrl.equals(oldMusicUrl))
                    {
                        // A position above zero means the song was paused partway, so start
                        // resumes it; for example, a pause at 40 s resumes at 40 s. At 0 the song
                        // is loaded again.
                        if (mediaPlayer.getCurrentPosition() > 0)
                        {
                            mediaPlayer.start();
                        }
                        else
                        {
                            // reset returns the player to idle, which setDataSource requires when
                            // a source was set before.
                            mediaPlayer.reset();
                            // Uri.decode turns percent escapes in the server path back into
                            // characters before the player opens it.
                            mediaPlayer.setDataSource(Uri.decode(newMusicUrl));
                            mediaPlayer.prepareAsync();
                        }
                    }
                    else
                    {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(Uri.decode(newMusicUrl));
                        // remember the loaded song so a later play resumes it
                        oldMusicUrl = newMusicUrl;
                        mediaPlayer.prepareAsync();
                    }
                    // The flag is set while preparation may still run, so onPrepared starts the
                    // audio once it is ready.
                    isPlaying = true;
                    music_control.setBackgroundResource(0);
                    music_control.setBackgroundResource(R.mipmap.icon_music_pause);
                }
            }
            catch (IOException e)
            {
                // setDataSource can throw IOException; isPlaying and the icon then stay as they
                // were.
                e.printStackTrace();
                Log.e("hhy", "播放失败：" + e.getMessage());
                Toast.makeText(getContext(), "无法播放音乐", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Nulling the player keeps the null checks in pauseMusic, playMusic and setUserVisibleHint
        // from reaching a released instance.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A risk check runs before any ad is loaded. On code 1 the ad is loaded with the ad unit id
     * returned by the server, not a fixed one. Any other code closes the "广告请求中" spinner and shows
     * the server message; a failed request shows its error, and an empty answer just closes it.
     */
    private void requestRisk()
    {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> parameters = new HashMap<>();
        // The request carries the reward product value, device id and location; lng and lat become
        // strings by concatenation.
        parameters.put("product_id", MyApplication.rewardAdValue);
        parameters.put("ad_type", "3");
        parameters.put("imei", DeviceUtils.getAndroidId(getActivity()));
        parameters.put("lng", "" + MyApplication.longitude);
        parameters.put("lat", "" + MyApplication.latitude);
        okHttpManager.postForm(MyApplication.AdIPString + "/api/risk/advert", parameters, getActivity(), new OkHttpManager.HttpCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                Log.e("hhy", "请求风险接口=" + result);
                AdRiskDto adRiskDto = new Gson().fromJson(result, AdRiskDto.class);
                if (adRiskDto != null)
                {
                    if (adRiskDto.getCode() == 1)
                    {
                        // The stored profile id becomes the ad's user id. The "广告请求中" dialog stays
                        // open until the ad loads or fails.
                        loadRewardVideoAd("" + MyApplication.userInfoDto.getData().getId(), adRiskDto.getData().getAdpid());
                    }
                    else
                    {
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), adRiskDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
                else if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String e)
            {
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                Toast.makeText(getActivity(), e, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Saves an ad-view record built from device, app and ad fields, with the trans id and the
     * URL-encoded flag in extra. A code-1 reply shows a success toast, and failures are only
     * logged.
     */
    private void getInfo(String adpid, String ecpm, String transId, String flag, String channel)
    {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("uuid", MyApplication.userInfoDto.getData().getId() + "");
        parameters.put("imei", DeviceUtils.getAndroidId(getActivity()));
        parameters.put("app_name", getResources().getString(R.string.app_name));
        parameters.put("package_name", getActivity().getPackageName());
        parameters.put("phone_version", DeviceUtils.getPhoneBrand() + "_" + DeviceUtils.getPhoneModel());
        parameters.put("adpid", adpid);
        parameters.put("ecpm", ecpm);
        parameters.put("platform", "android");
        parameters.put("provider", channel);
        parameters.put("trans_id", transId);
        parameters.put("extra", flag);
        OkHttpManager.getInstance().postForm(MyApplication.AdIPString + "/api/ad_record/save", parameters, getActivity(), new OkHttpManager.HttpCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                Log.e("hhy", "success=" + result);
                BaseDto baseDto = new Gson().fromJson(result, BaseDto.class);
                if (baseDto != null)
                {
                    if (baseDto.getCode() == 1)
                    {
                        Toast.makeText(getActivity(), "奖励获取成功", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String e)
            {
                Log.e("hhy", "error=" + e);
            }
        });
    }


    private void loadRewardVideoAd(String userId, String adId)
    {
        // Stored for the ad record sent from onRewardArrived.
        this.adId = adId;
        int orientation = TTAdConstant.VERTICAL;    //视频播放方向

        AdSlot adSlot;
        // The extra placed under key gromoreExtra is read back from extraInfo in onRewardArrived.
        adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setUserID(userId)
                .setOrientation(orientation)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra", "gromore server reward extra data")
                        .build())
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());

        // Listeners are rebuilt for every load, so each request gets new callbacks bound to this
        // fragment.
        initRewardListeners();

        // Nothing is shown here; the cached-ad callback shows the video.
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }


    private void showRewardVideoAd()
    {
        // Returns without showing when no ad has been stored yet.
        if (mTTRewardVideoAd == null)
        {
            Log.i("hhy", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener is attached before show so the reward and close callbacks reach
        // it.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(getActivity());
        // eCPM is read right after show and kept for the reward record.
        printShowInfo();
    }

    public void printShowInfo()
    {
        //可以查看ECPM信息
        MediationBaseManager mediationManager = mTTRewardVideoAd.getMediationManager();
        // ecpmValue keeps its earlier value when the manager or its eCPM info is null.
        if (mediationManager != null)
        {
            MediationAdEcpmInfo bestEcpm = mediationManager.getShowEcpm();
            if (bestEcpm != null)
            {
                logEcpmInfo(bestEcpm);
                ecpmValue = bestEcpm.getEcpm();
            }
        }
    }

    public void logEcpmInfo(MediationAdEcpmInfo ecpm)
    {
        // Logs every eCPM field for debugging; nothing here feeds back into the flow.
        Log.d("hhy", "EcpmInfo: \n"
                + "SdkName: " + ecpm.getSdkName() + ",\n"
                + "CustomSdkName: " + ecpm.getCustomSdkName() + ",\n"
                + "SlotId: " + ecpm.getSlotId() + ",\n"
                + "Ecpm: " + ecpm.getEcpm() + ",\n"
                + "ReqBiddingType: " + ecpm.getReqBiddingType() + ",\n"
                + "ErrorMsg: " + ecpm.getErrorMsg() + ",\n"
                + "RequestId: " + ecpm.getRequestId() + ",\n"
                + "RitType: " + ecpm.getRitType() + ",\n"
                + "AbTestId: " + ecpm.getAbTestId() + ",\n"
                + "ScenarioId: " + ecpm.getScenarioId() + ",\n"
                + "SegmentId: " + ecpm.getSegmentId() + ",\n"
                + "Channel: " + ecpm.getChannel() + ",\n"
                + "SubChannel: " + ecpm.getSubChannel() + ",\n"
                + "customData: " + ecpm.getCustomData());
    }

    /**
     * 初始化广告监听器
     */
    private void initRewardListeners()
    {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener()
        {
            @Override
            public void onError(int i, String s)
            {
                // A load error closes the dialog opened by the watch-ad button.
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                Log.i("hhy", "reward load fail: errCode: " + i + ", errMsg: " + s);
                Toast.makeText(getActivity(), "广告加载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd)
            {
                // The dialog closes once the material loads, but display waits for the cache
                // callback.
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                //视频广告素材加载到内存回调，广告素材数据已经保存到ttRewardVideoAd中
                Log.i("hhy", "reward load success");
                mTTRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached()
            {
                Log.i("hhy", "reward cached success");
            }

            // Only this cached callback, with the ad passed in, shows the video; the no-argument
            // one only logs.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd)
            {
                Log.i("hhy", "reward cached success 2");
                mTTRewardVideoAd = ttRewardVideoAd;
                showRewardVideoAd();
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener()
        {
            @Override
            public void onAdShow()
            {
                Log.i("hhy", "reward show");
            }

            @Override
            public void onAdVideoBarClick()
            {
                Log.i("hhy", "reward click");
            }

            // Coins are claimed only after the ad closes and only if onRewardArrived accepted the
            // reward. Resetting the flag first prevents a second claim.
            @Override
            public void onAdClose()
            {
                Log.i("hhy", "reward close");
                if (isGetReward)
                {
                    isGetReward = false;
                    // The trans id is the one stored in onRewardArrived.
                    getADMoney(transId, getActivity());
                }
            }

            @Override
            public void onVideoComplete()
            {
                // 视频播放完毕时回调
                Log.i("hhy", "reward onVideoComplete");
            }

            @Override
            public void onVideoError()
            {
                // 视频出现错误时回调
                Log.i("hhy", "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg)
            {
                Log.i("hhy", "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo)
            {
                // 仅在 GroMore 服务端验证通过时记录奖励
                Log.i("hhy", "reward onRewardArrived");
                // The reward counts only when it is valid and GroMore's server-side verification
                // was used (that check's result is isRewardValid).
                isGetReward = isRewardValid && extraInfo.getBoolean("isGroMoreServerSideVerify");
                if (isGetReward)
                {
                    Integer reason = Integer.valueOf(extraInfo.getInt("reason"));
                    Log.d("Demo", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空");

                    // errorCode is a boxed Integer that is null when absent, so it is logged only
                    // when present.
                    Integer errCode = (Integer) extraInfo.get("errorCode");
                    if (errCode != null)
                    {
                        String errMsg = (String) extraInfo.get("errorMsg");
                        Log.d("Demo", "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:" + errCode + ", errMsg: " + errMsg);
                    }
                    Log.d("Demo", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + ((String) extraInfo.get("gromoreExtra")));
                    // This id identifies this ad view to the server for both the record and the
                    // coin claim.
                    transId = (String) extraInfo.get("transId");
                    Log.d("Demo", "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);

                    // The flag ties the reward to answeredSongId, not song_id, since song_id
                    // already points to the next song.
                    musicFlagMap = new HashMap<>();
                    musicFlagMap.put("flag", "musicAd");
                    musicFlagMap.put("song_id", answeredSongId);

                    // The JSON map is Base64 encoded, then Uri.encode escapes characters such as
                    // +, / and = for the form field.
                    String musicFlag = Base64.encode(new Gson().toJson(musicFlagMap).getBytes());

                    musicFlag = Uri.encode(musicFlag);

                    // The record carries the saved ad unit id, the eCPM captured at show and the
                    // network name from adnName.
                    getInfo(adId, ecpmValue, transId, musicFlag, (String) extraInfo.get("adnName"));
                }
            }

            @Override
            public void onSkippedVideo()
            {
                Log.i("hhy", "reward onSkippedVideo");
            }

        };
    }

    /**
     * Claims coins for a finished ad by transaction id with the user token, and shows its toast on
     * the given activity.
     */
    public void getADMoney(String trans_id, Activity activity)
    {
        Map<String, String> params = new HashMap<>();
        Log.e("hhy", "trans_id=" + trans_id);
        params.put("trans_id", trans_id);
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/getUserCoin", params, activity, new OkHttpManager.HttpCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                progressDialog.dismiss();
                Log.e("hhy", "ADMoney=" + result);
                RedPacketDto redPacketDto = new Gson().fromJson(result, RedPacketDto.class);
                if (redPacketDto != null)
                {
                    if (redPacketDto.getCode() == 1)
                    {
                        // On code 1, the amount from data.number is shown in WatchAdDoubleDialog;
                        // other codes show the server message.
                        new WatchAdDoubleDialog(getActivity(), R.style.custom_dialog, redPacketDto.getData().getNumber()).show();
                    }
                    else
                    {
                        Toast.makeText(activity, redPacketDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String e)
            {

            }
        });
    }
}
