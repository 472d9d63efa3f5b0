/*
 * Rating widget with five star images and a comment box. createView inflates the layout, stores
 * the stars in order in starViews and gives them one shared listener that maps each view id to a
 * rating from 1 to 5. selectStars reports the rating to the optional Callback, stores it, shows
 * the comment container and paints the stars up to the rating yellow and the rest gray. Callers
 * read the result through getStarCount and getCommentText.
 */
package com.galviza.palmpay.raldarel.ui.view_model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.autotrack.AutoTrackEvents;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe  评价组件
 *
 */

public class ModelEvaluation extends BaseModel {

    public int starCount = 0;//评星数 1-5 ,0 未选择
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public EditText commentInput;//评论 input
    public LinearLayout commentContainer;
    /**
     * Order matters: index i holds star i + 1, which selectStars relies on when colouring.
     */
    public List<ImageView> starViews;

    public ModelEvaluation(Context context) {
        super(context);
    }

    public ModelEvaluation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelEvaluation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        View.inflate(context, LayoutId.p2p_evaluation_model, this);
        TextView topTitle = findViewById(ViewIds.pem_title_tv);
        star1 = findViewById(ViewIds.pem_iv1);
        star2 = findViewById(ViewIds.pem_iv2);
        star3 = findViewById(ViewIds.pem_iv3);
        star4 = findViewById(ViewIds.pem_iv4);
        star5 = findViewById(ViewIds.pem_iv5);
        commentInput = findViewById(ViewIds.pem_et);
        commentContainer = findViewById(ViewIds.pem_et_container);
        starViews = new ArrayList<>();
        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);

        //设置星级点击事件
        View.OnClickListener starClickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                int id = view.getId();
                if (id == ViewIds.pem_iv1) {
                    selectStars(1);
                } else if (id == ViewIds.pem_iv2) {
                    selectStars(2);
                } else if (id == ViewIds.pem_iv3) {
                    selectStars(3);
                } else if (id == ViewIds.pem_iv4) {
                    selectStars(4);
                } else if (id == ViewIds.pem_iv5) {
                    selectStars(5);
                }
            }
        };
        //set listener
        for (int i = 0; i < starViews.size(); i++) {
            ImageView starView = starViews.get(i);
            starView.setOnClickListener(starClickListener);
        }
        return null;
    }

    public String getCommentText(){
        return commentInput.getText().toString();
    }

    public int getStarCount(){
        return starCount;
    }

    public Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The callback fires before starCount is updated, so during onStarClicked getStarCount still
     * returns the previous rating.
     */
    private void selectStars(int starCount) {
        if (callback != null) {
            callback.onStarClicked(starCount);
        }
        this.starCount = starCount;
        commentContainer.setVisibility(View.VISIBLE);
        // Example: rating 3 colours stars 1 to 3 yellow and 4 to 5 gray. Taps only pass 1 to 5, so
        // they can never set the rating back to 0.
        for (int i = 0; i < 5; i++) {
            if (i < starCount) {
                starViews.get(i).setImageResource(DrawableIds.star_yellow);
            } else {
                starViews.get(i).setImageResource(DrawableIds.star_gray);
            }
        }
    }

    public interface Callback{
        void onStarClicked(int starCount);
    }
}
