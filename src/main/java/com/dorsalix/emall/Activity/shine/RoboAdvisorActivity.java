/*
 * Runs a five-question investment questionnaire as a horizontal carousel that shows one card at a
 * time. Equal side gaps and a PagerSnapHelper keep the current card centred. The questions are
 * hardcoded Question objects handed to RoboAdvisorAdapter, with a listener that moves to the next
 * card once an option is checked. Submitting shows the loading dialog and, two seconds later,
 * posts a RoboAdvisorSubmitTask through postDelayed; the task receives only this activity.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ScreenUtils;
import com.dorsalix.emall.Tools.SpaceItemDecoration;

import app.handler.MainThreadHost;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：投资诊断
 */
public class RoboAdvisorActivity extends DSBaseActivity implements MainThreadHost {

    /**
     * 标题栏左边view
     */
    private ImageView backView;
    /**
     * 标题栏titleView
     */
    private TextView titleView;
    private ProgressBar progressBar;
    /**
     * 标题栏右边TextView
     */
    private TextView rightTextView;
    /**
     * 标题栏右边ImageView
     */
    private ImageView rightImageView;
    /**
     * 标题栏分割线
     */
    private View titleLine;
    /**
     * 主要部分recyclerView
     */
    private RecyclerView recyclerView;
    /**
     * 提交诊断
     */
    private AppCompatButton submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robo_advisor);
        initView();
    }

    /**
     * Holds the question list and reports checked options back through the listener passed to
     * setItems.
     */
    private RoboAdvisorAdapter adapter;

    /**
     * 初始化界面
     */
    private void initView() {
        backView = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        submitButton = findViewById(R.id.bt_submit);

        backView.setOnClickListener(v -> finish());
        titleView.setText("投资诊断");
        titleLine.setVisibility(View.GONE);

        // A horizontal, non-reversed layout places the cards left to right in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new RoboAdvisorAdapter();
        recyclerView.setAdapter(adapter);

        // Each card is taken as 330dp wide, and the side gap is half of the remaining screen
        // width. For example, on a 1080px screen at density 3, 330dp is 990px, so (1080 - 990) / 2
        // gives 45px. Integer division drops any odd pixel, and a screen narrower than 330dp
        // yields a negative offset.
        int itemWidth = DensityUtils.dp2px(this, 330.0F);
        int itemOffset = (ScreenUtils.getScreenWidth(this) - itemWidth) / 2;


        // The same computed offset is passed as both arguments of the decoration.
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(itemOffset, itemOffset);
        recyclerView.addItemDecoration(itemDecoration);

        // Settles each scroll or fling with one card snapped to the centre of the RecyclerView.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        List<Question> list = new ArrayList<>();

        Question question1 = new Question();
        question1.setQuestion("1.您的年龄：");
        question1.setOption1("55岁以上");
        question1.setOption2("45-55岁");
        question1.setOption3("30-45岁");
        question1.setOption4("30岁以下");

        Question question2 = new Question();
        question2.setQuestion("2.您接收的最高教育程度是？：");
        question2.setOption1("高中及以下");
        question2.setOption2("专科");
        question2.setOption3("本科");
        question2.setOption4("硕士及以上");

        Question question3 = new Question();
        question3.setQuestion("3.您投资的目的是：");
        question3.setOption1("希望长期持有，稳定增值，给自己养老");
        question3.setOption2("觉得最近股市行情好，自己不会炒股，委托专家理财");
        question3.setOption3("听基金公司的宣传，有很高的收益");
        question3.setOption4("周围朋友已获得很好的收益，希望短期内快速增值");

        Question question4 = new Question();
        question4.setQuestion("4.您的投资年限：");
        question4.setOption1("1年以内");
        question4.setOption2("1-5年");
        question4.setOption3("5-10年");
        question4.setOption4("10年以上");

        Question question5 = new Question();
        question5.setQuestion("5.您的投资资金占家庭总金融资产的比例：");
        question5.setOption1("1/3以下");
        question5.setOption2("1/3至2/3");
        question5.setOption3("2/3");
        question5.setOption4("2/3以上");

        // The order of these adds fixes the adapter positions 0 to 4 that the listener below
        // relies on.
        list.add(question1);
        list.add(question2);
        list.add(question3);
        list.add(question4);
        list.add(question5);

        adapter.setItems(list, new RoboAdvisorAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int i) {
                // i is used as an adapter position. For 0 to 3 the carousel scrolls to the next
                // card. At 4, the last of the five questions, there is no next card, so nothing
                // happens; the 4 has to change if the list size changes.
                if(i < 4){
                    recyclerView.smoothScrollToPosition(i+1);
                }
            }
        });

        submitButton.setOnClickListener(v -> {
            // Each tap posts a separate task after a 2000 ms delay; nothing here blocks repeated
            // taps.
            loadingDialog.show();
            postDelayed(new RoboAdvisorSubmitTask(RoboAdvisorActivity.this), 2000);
        });
    }

    /**
     * A plain holder of one prompt and four option labels, filled through its setters. As a
     * non-static inner class, each instance keeps a reference to the enclosing activity.
     */
    public class Question {

        String question;
        String option1;
        String option2;
        String option3;
        String option4;

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getOption3() {
            return option3;
        }

        public String getOption4() {
            return option4;
        }

        public String getQuestion() {
            return question;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }

        public void setOption2(String option2) {
            this.option2 = option2;
        }

        public void setOption3(String option3) {
            this.option3 = option3;
        }

        public void setOption4(String option4) {
            this.option4 = option4;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
