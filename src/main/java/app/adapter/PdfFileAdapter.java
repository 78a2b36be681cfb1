package app.adapter;

import com.dorsalix.emall.Model.PDFFileInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.FileSizeFormatter;

import e.c.a.c.a.c_2;
import e.c.a.c.a.e_2;

import java.util.List;

public class PdfFileAdapter extends c_2<PDFFileInfo, e_2> {

    public PdfFileAdapter( @androidx.annotation.k0 List<PDFFileInfo> data) {
        super(R.layout.item_pdf,data);
    }

    @Override
    protected void convert(e_2 helper, PDFFileInfo item) {
        // A null entry binds nothing.
        if (item == null){
            return;
        }
        helper.a(R.id.tv_name,item.getFileName());
        helper.a(R.id.tv_size, FileSizeFormatter.formatFileSize(item.getFileSize()));
        helper.a(R.id.tv_time,item.getTime());
        // Both branches set the icon, so a reused row never keeps the previous file's selection
        // state.
        if (item.isSelect()){
            helper.c(R.id.img_select).setBackgroundResource(R.drawable.reward_selection_ok);
        }else {
            helper.c(R.id.img_select).setBackgroundResource(R.drawable.reward_selection_no);
        }


    }
}
