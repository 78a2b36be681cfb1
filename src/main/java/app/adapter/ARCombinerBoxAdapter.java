/*
 * Shows loop test records in a RecyclerView, one row per DataBean, each row inflated from
 * item_arcombiner_box_loop_test. A caller hands over the whole list through setData, which
 * replaces the reference and redraws every row. getItemCount reads that list's size, and
 * onBindViewHolder copies eight getter values into the eight text views that the view holder
 * looked up once, when the row was created.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.ARCombinerBoxLoopTestBean;
import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ARCombinerBoxAdapter extends RecyclerView.Adapter<ARCombinerBoxAdapter.ARCombinerBoxViewHolder> {
    /**
     * Held by reference and not copied. It stays null until setData is called, and getItemCount
     * reports that as zero rows.
     */
    private List<ARCombinerBoxLoopTestBean.DataBean> data;

    public void setData(List<ARCombinerBoxLoopTestBean.DataBean> data) {
        // This sends a single full refresh rather than fine-grained change events, so every
        // visible row is rebound. Changes made to the list later without calling setData are not
        // announced to the RecyclerView.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @NotNull
    @Override
    public ARCombinerBoxViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arcombiner_box_loop_test, parent, false);
        return new ARCombinerBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ARCombinerBoxViewHolder holder, int position) {
        // The position is always below data.size() because getItemCount returned that size, so
        // data is non-null whenever rows exist.
        final ARCombinerBoxLoopTestBean.DataBean bean = data.get(position);
        // Each value is shown exactly as its getter returns it, with no formatting or units added.
        holder.componentModelText.setText(bean.getComponentSpecification());
        holder.componentCountText.setText(bean.getComponentQuantity());
        holder.componentPolarityText.setText(bean.getComponentPolarity());
        holder.openCircuitVoltageText.setText(bean.getOpenCircuitVoltage());
        holder.temperatureText.setText(bean.getComponentTemperature());
        holder.irradianceText.setText(bean.getIrradiance());
        holder.ambientTemperatureText.setText(bean.getEnvironmentTemperature());
        holder.testTimeText.setText(bean.getTestTime());
    }

    public class ARCombinerBoxViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView componentModelText;
        private AppCompatTextView componentCountText;
        private AppCompatTextView componentPolarityText;
        private AppCompatTextView openCircuitVoltageText;
        private AppCompatTextView temperatureText;
        private AppCompatTextView irradianceText;
        private AppCompatTextView ambientTemperatureText;
        private AppCompatTextView testTimeText;

        public ARCombinerBoxViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            // The lookups run once per holder, so rebinding a recycled row only costs the setText
            // calls.
            componentModelText = itemView.findViewById(R.id.tv_component_model);
            componentCountText = itemView.findViewById(R.id.tv_number_of_components);
            componentPolarityText = itemView.findViewById(R.id.tv_component_polarity);
            openCircuitVoltageText = itemView.findViewById(R.id.tv_open_circuit_voltage);
            temperatureText = itemView.findViewById(R.id.tv_string_temperature);
            irradianceText = itemView.findViewById(R.id.tv_radioactivity);
            ambientTemperatureText = itemView.findViewById(R.id.tv_ambient_temperature);
            testTimeText = itemView.findViewById(R.id.tv_testing_time);
        }
    }

}
