/*
 * Adapter for power-station case rows. It inflates item_power_station_case and looks up an image
 * view and two text views for each row. getItemCount returns 0 and onBindViewHolder sets nothing,
 * so as written the list shows no rows.
 */
package com.dorsalix.emall.Activity.shine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

public class PowerStationCaseAdapter extends RecyclerView.Adapter<PowerStationCaseAdapter.PowerStationCaseViewHolder> {

   @NonNull
   @Override
   public PowerStationCaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new PowerStationCaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_station_case, parent, false));
   }


   @Override
   public void onBindViewHolder(@NonNull PowerStationCaseViewHolder holder, int position) {

   }

   @Override
   public int getItemCount() {
      // With zero rows, RecyclerView does not call onCreateViewHolder or onBindViewHolder at all.
      return 0;
   }

   public class PowerStationCaseViewHolder extends RecyclerView.ViewHolder {

      private AppCompatImageView imageView;
      private AppCompatTextView titleText;
      private AppCompatTextView contentText;

      public PowerStationCaseViewHolder(@NonNull @NotNull View itemView) {
         super(itemView);
         imageView = itemView.findViewById(R.id.iv_image);
         titleText = itemView.findViewById(R.id.tv_title);
         contentText = itemView.findViewById(R.id.tv_content);
      }
   }
}
