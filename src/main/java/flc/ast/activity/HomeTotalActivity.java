/*
 * Lists jokes from the joke API in a vertical list, titled by the static kind, and shares a joke's
 * text through a system chooser. initView builds the adapter and wires its share callback to
 * shareJoke. initData starts the fetch, sets the title, rebinds the list and puts the empty
 * listData on the adapter. A successful non-empty fetch replaces the list contents.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.sfrag.sftaedwq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.JokeAdapter;
import flc.ast.databinding.ActivityHomeTotalBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;

public class HomeTotalActivity extends BaseAc<ActivityHomeTotalBinding> {

    /**
     * Set by the caller before launch; values 0 to 5 pick a title string in jokesData, and any
     * other value leaves the layout's default title.
     */
    public static int kind;
    public static String name = "";
    public static int nowPos = 0;

    /**
     * Starts empty; initData places it on the adapter, and a successful fetch replaces it with the
     * API result.
     */
    private List<JokeBean> listData = new ArrayList<>();
    private JokeAdapter jokeAdapter;
    private TextView tvJokeItemText;
    private ImageView ivShare2;
    private ImageView iv_copy2;

    /**
     * Passes a random value from 0 to 9 from nextInt(10) and 10 to getNewestJoke, so repeated
     * visits may return different batches. Only a successful, non-empty result replaces the list.
     */
    private void getData() {
        int num = new Random().nextInt(10);
        ApiManager.jokeApi().getNewestJoke(this, num, 10, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<JokeBean> joke = (List<JokeBean>) obj;
                if (success && joke != null && joke.size() > 0) {
                    jokeAdapter.setList(joke);
                }
            }
        });
    }

    /**
     * Maps kind to a title string resource, for example kind 2 gives R.string.Campus.
     */
    private void jokesData() {
        switch (kind) {
            case 0:
                mDataBinding.tvHomeModeTitle.setText(R.string.love);
                break;
            case 1:
                mDataBinding.tvHomeModeTitle.setText(R.string.Horror);
                break;
            case 2:
                mDataBinding.tvHomeModeTitle.setText(R.string.Campus);
                break;
            case 3:
                mDataBinding.tvHomeModeTitle.setText(R.string.Family);
                break;
            case 4:
                mDataBinding.tvHomeModeTitle.setText(R.string.Children);
                break;
            case 5:
                mDataBinding.tvHomeModeTitle.setText(R.string.Classic);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_total;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.container5);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvJokeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        jokeAdapter = new JokeAdapter();
        tvJokeItemText = findViewById(R.id.tvJokeItemText);
        mDataBinding.rvJokeList.setAdapter(jokeAdapter);

        // The adapter calls this listener with a joke's text, which goes straight to shareJoke.
        jokeAdapter.clickListener = new JokeAdapter.JokeClickListener() {
            @Override
            public void onShareJoke(String content) {
                shareJoke(content);
            }
        };
    }

    /**
     * Sends the text as plain text through a chooser titled with R.string.share_using, so the user
     * picks the receiving app.
     */
    public final void shareJoke(String jokeText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, jokeText);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));
    }

    @Override
    public void initData() {
        // Starts the fetch first; the list contents are then replaced by whichever of the two
        // setList calls runs last.
        getData();
        jokesData();
        mDataBinding.rvJokeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDataBinding.rvJokeList.setAdapter(jokeAdapter);
        // Item taps reach onItemClickCallback, which does nothing here; sharing is handled by the
        // adapter's callback instead.
        jokeAdapter.setOnItemClickListener(this);
        jokeAdapter.setList(listData);
    }
}
