/*
 * Shows a questionnaire in which each row has a question title and four radio options. The adapter
 * keeps the checked option for each position in checkedIds, so recycled rows show the right
 * answer. setItems replaces the questions and the listener and forgets all answers. When the user
 * checks an option, the choice is stored and the listener receives the row position.
 */
package com.dorsalix.emall.Activity.shine;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RoboAdvisorAdapter extends RecyclerView.Adapter<RoboAdvisorAdapter.RoboAdvisorViewHolder> {

   private List<RoboAdvisorActivity.Question> items;
   private OnItemCheckedListener listener;
   /**
    * Maps a row position to the id of its checked RadioButton; a position with no entry has no
    * answer yet.
    */
   private final SparseIntArray checkedIds = new SparseIntArray();

   @Override
   public int getItemCount() {
      // items must be set through setItems before the list is laid out, because size() is called
      // on it directly.
      return items.size();
   }

   public void setItems(List<RoboAdvisorActivity.Question> items, OnItemCheckedListener listener) {
      this.items = items;
      this.listener = listener;
      // Old answers are dropped so they do not carry over to a new question list.
      checkedIds.clear();
      notifyDataSetChanged();
   }

   @NonNull
   @Override
   public RoboAdvisorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new RoboAdvisorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_card, parent, false));
   }

   @Override
   public void onBindViewHolder(@NonNull RoboAdvisorViewHolder holder, int position) {
      RoboAdvisorActivity.Question question = items.get(position);
      // 设置问题标题
      holder.titleText.setText(question.getQuestion());
      // 设置备选答案
      holder.option1.setText(question.getOption1());
      holder.option2.setText(question.getOption2());
      holder.option3.setText(question.getOption3());
      holder.option4.setText(question.getOption4());
      // 设置选择事件
      holder.optionGroup.setOnCheckedChangeListener(null);
      // The listener is detached just above, so this programmatic check neither stores an answer
      // nor notifies the listener. A position with no entry yields -1, and RadioGroup.check(-1)
      // clears the selection, so a recycled row does not keep the previous question's choice.
      holder.optionGroup.check(checkedIds.get(position, -1));
      holder.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Stores the checked id under this row's position, then reports the position to the
            // listener.
            checkedIds.put(position, checkedId);
            listener.onItemChecked(position);
         }
      });
   }

   public class RoboAdvisorViewHolder extends RecyclerView.ViewHolder {

      private AppCompatTextView titleText;
      private RadioButton option1, option2, option3, option4;
      private RadioGroup optionGroup;

      public RoboAdvisorViewHolder(@NonNull @NotNull View itemView) {
         super(itemView);

         titleText = itemView.findViewById(R.id.tv_title);
         option1 = itemView.findViewById(R.id.rb_1);
         option2 = itemView.findViewById(R.id.rb_2);
         option3 = itemView.findViewById(R.id.rb_3);
         option4 = itemView.findViewById(R.id.rb_4);
         optionGroup = itemView.findViewById(R.id.rg_button);

      }
   }

   public interface OnItemCheckedListener {
      void onItemChecked(int position);
   }
}
