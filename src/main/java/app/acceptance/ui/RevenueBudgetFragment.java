/*
 * Hosts an address field, seven text inputs and a submit button, and implements MainThreadHost by
 * forwarding each posting and removal call to ActivityHelper with this fragment as the first
 * argument. Tapping the address builds a new address dialog whose listener is a ResetCallback
 * holding this fragment. Tapping submit shows the loading dialog and schedules a FinishTask for
 * two seconds later. onDestroy clears pending callbacks before the base class tears down.
 */
package app.acceptance.ui;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.handler.ActivityHelper;
import app.handler.MainThreadHost;
import app.ui.dialog.DialogUtil;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.R;

//收益预算
public class RevenueBudgetFragment extends BaseLazyFragment implements MainThreadHost {

    /**
     * Fields without private are reachable by other classes in this package.
     */
    AppCompatTextView addressView;

    AppCompatEditText firstInput;

    AppCompatEditText secondInput;

    AppCompatEditText thirdInput;

    AppCompatEditText fourthInput;

    AppCompatEditText fifthInput;

    AppCompatEditText sixthInput;

    AppCompatEditText seventhInput;

    private AppCompatButton submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_revenue_budget;
    }

    @Override
    protected void initViews() {
        addressView = findViewById(R.id.tv_address);
        firstInput = findViewById(R.id.et_1);
        secondInput = findViewById(R.id.et_2);
        thirdInput = findViewById(R.id.et_3);
        fourthInput = findViewById(R.id.et_4);
        fifthInput = findViewById(R.id.et_5);
        sixthInput = findViewById(R.id.et_6);
        seventhInput = findViewById(R.id.et_7);
        submitButton = findViewById(R.id.bt_submit);

        addressView.setOnClickListener(view -> new DialogUtil.DialogBuilder(getActivity())
            .setTitle(getString(R.string.address_title))
            .setListener(new ResetCallback(this))
            .show());
        // The loading dialog is shown before the delayed post, so it is up for the whole 2000 ms
        // wait until FinishTask runs, unless onDestroy has removed it.
        submitButton.setOnClickListener(view -> {
            loadingDialog.show();
            postDelayed(new FinishTask(this), 2000L);
        });
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so a FinishTask still waiting out its 2000 ms is cleared
        // while the fragment is still in place.
        removeCallbacks();
        super.onDestroy();
    }

    @Override
    public boolean post(Runnable runnable) {
        return ActivityHelper.post(this, runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        ActivityHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        ActivityHelper.removeCallbacks(this, runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        // Unlike postDelayed, this takes the time at which to run rather than a delay.
        return ActivityHelper.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public Handler getHandler() {
        return ActivityHelper.getHandler(this);
    }

}
