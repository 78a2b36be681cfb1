/*
 * Tree node that keeps a title, an int id and a child list given at construction, and returns that
 * same list as its children.
 */
package com.dorsalix.emall.Model.section;

import java.util.List;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class EPCRootNode extends BaseExpandNode {
    private List<BaseNode> childNode;

    public String getTitle() {
        return title;
    }

    private String title;
    private int id;

    public int getId() {
        return id;
    }

    public EPCRootNode(List<BaseNode> childNode,String title,int id) {
        this.childNode = childNode;
        this.title = title;
        this.id = id;
    }

    /**
     * Returns the constructor's list itself, so edits to it change this node's children; it is
     * null if null was passed.
     */
    @Override
    @Nullable
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
