/*
 * Shows one poll option: its title, its share of the votes as a rounded percentage, and a progress
 * bar with the same value. Setting either the vote count or the total recomputes and displays the
 * percentage at once. animatePercentage replays the value, counting up from zero.
 */
package nz.co.calribex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import nz.co.calribex.R;

public class PollChoiceView extends FrameLayout {
    private TextView mTitleText;
    private TextView mPercentageText;
    private ProgressBar mPercentageProgress;

    private int mTotalVotes;
    private int mVotes;

    public PollChoiceView(Context context) {
        super(context);
        setupView();
    }

    public PollChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public PollChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public PollChoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    private void setupView() {
        // Inflates into this view itself, so the lookups below find the child views; every
        // constructor calls this.
        LayoutInflater.from(getContext()).inflate(R.layout.poll_choice_view, this);

        mTitleText = findViewById(R.id.lbl_poll_result_choice_title);
        mPercentageText = findViewById(R.id.lbl_poll_result_choice_percentage);
        mPercentageProgress = findViewById(R.id.progress_poll_result);
    }

    public void setTotalVotes(int totalVotes) {
        mTotalVotes = totalVotes;
        updatePercentage();
    }

    public void setVotes(int votes) {
        mVotes = votes;
        updatePercentage();
    }

    public void animatePercentage() {
        // Counts from 0 up to the current percentage over 700 ms, passing each frame's value
        // through setPercentage so the text and the bar move together.
        ValueAnimator animator = ValueAnimator.ofInt(0, getPercentage());
        animator.setDuration(700);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer percentage = (Integer) animation.getAnimatedValue();
                setPercentage(percentage);
            }
        });
        animator.start();
    }

    public void setPercentage(int percentage) {
        mPercentageText.setText(String.format("%d%%", percentage));
        // Progress is set to the raw percentage, so the bar reads correctly when its maximum is
        // 100.
        mPercentageProgress.setProgress(percentage);
    }

    private int getPercentage() {
        // A zero total gives 0 instead of dividing by zero.
        if (mTotalVotes == 0) return 0;
        // Adding 0.5 before truncating rounds to the nearest whole number. For 2 of 3 votes, 66.67
        // + 0.5 = 67.17 is shown as 67; for 1 of 3 votes the result is 33.
        return (int) ((float) mVotes / mTotalVotes * 100f + 0.5f);
    }

    private void updatePercentage() {
        setPercentage(getPercentage());
    }

    public void setText(String name) {
        mTitleText.setText(name);
    }

    public void setUserVoted(boolean userVoted) {
        // A null family keeps the current typeface and changes only the style; both the title and
        // the percentage go bold for the option the user picked.
        mTitleText.setTypeface(null, userVoted ? Typeface.BOLD : Typeface.NORMAL);
        mPercentageText.setTypeface(null, userVoted ? Typeface.BOLD : Typeface.NORMAL);
    }
}
