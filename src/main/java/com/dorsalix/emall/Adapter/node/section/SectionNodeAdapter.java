/*
 * A BaseNodeAdapter whose flat list mixes EPCRootNode company rows with EPCItemNode detail rows.
 * getItemType sorts each entry into one of two type numbers, and the provider registered for that
 * number inflates its layout and fills it. toggleExpand is the caller's hook for opening or
 * closing a company, and the library then inserts or removes that company's child rows.
 */
package com.dorsalix.emall.Adapter.node.section;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Model.section.EPCItemNode;
import com.dorsalix.emall.Model.section.EPCRootNode;
import com.dorsalix.emall.R;

import java.util.List;

/**
 * EPC companies as expandable sections: a company row (name and the expand arrow iv_image) with
 * its details row (principal, phone, register time, address) beneath.
 */
public class SectionNodeAdapter extends BaseNodeAdapter {

    /**
     * These numbers link getItemType to the provider whose getItemViewType returns the same value,
     * so the two must stay distinct.
     */
    private static final int TYPE_ROOT = 0;
    private static final int TYPE_ITEM = 1;

    public SectionNodeAdapter() {
        addNodeProvider(new RootProvider());
        addNodeProvider(new ItemProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Anything that is not a root node counts as a detail row, and ItemProvider then casts it
        // to EPCItemNode.
        return data.get(position) instanceof EPCRootNode ? TYPE_ROOT : TYPE_ITEM;
    }

    /**
     * Opens a collapsed company or closes an open one.
     */
    public void toggleExpand(int position) {
        // position is an index in the flat list as currently shown and should point at a company
        // row.
        expandOrCollapse(position);
    }

    private static final class RootProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return TYPE_ROOT;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_epc_root;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode node) {
            EPCRootNode root = (EPCRootNode) node;
            helper.setText(R.id.tv_title, root.getTitle());
            // The arrow image is rotated 90 degrees while the company is expanded and 0 while it
            // is collapsed.
            helper.getView(R.id.iv_image).setRotation(((BaseExpandNode) node).isExpanded() ? 90 : 0);
        }
    }

    private static final class ItemProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return TYPE_ITEM;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_epc_item;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode node) {
            // Only nodes that getItemType sorted as non-root reach this provider.
            EPCItemNode item = (EPCItemNode) node;
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_phone, item.getPhone());
            helper.setText(R.id.tv_time, item.getTime());
            helper.setText(R.id.tv_address, item.getAddress());
        }
    }
}
