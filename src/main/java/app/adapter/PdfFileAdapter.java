/*
 * Lists PDF files with name, readable size, time and a selection mark. The mark follows each
 * item's isSelect flag, so callers change the flag and refresh the row to update it.
 */
package app.adapter;

import com.dorsalix.emall.Model.PDFFileInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.FileSizeFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PdfFileAdapter extends BaseQuickAdapter<PDFFileInfo, BaseViewHolder> {

    public PdfFileAdapter( @androidx.annotation.Nullable List<PDFFileInfo> data) {
        super(R.layout.item_pdf,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PDFFileInfo item) {
        // A null item binds nothing, leaving the recycled row's previous content.
        if (item == null){
            return;
        }
        helper.setText(R.id.tv_name,item.getFileName());
        helper.setText(R.id.tv_size, FileSizeFormatter.formatFileSize(item.getFileSize()));
        helper.setText(R.id.tv_time,item.getTime());
        if (item.isSelect()){
            helper.getView(R.id.img_select).setBackgroundResource(R.drawable.reward_selection_ok);
        }else {
            helper.getView(R.id.img_select).setBackgroundResource(R.drawable.reward_selection_no);
        }


    }
}
