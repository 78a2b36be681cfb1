/*
 * Tree node that keeps a title, an int id and a child list given at construction, and returns that
 * same list as its children.
 */
package com.dorsalix.emall.Model.section;

import java.util.List;

import node.ExpandableNode;
import node.TreeNode;

import annotation.ChildNodeMarker;

public class EPCRootNode extends ExpandableNode {
    private List<TreeNode> childNode;

    public String getTitle() {
        return title;
    }

    private String title;
    private int id;

    public int getId() {
        return id;
    }

    public EPCRootNode(List<TreeNode> childNode,String title,int id) {
        this.childNode = childNode;
        this.title = title;
        this.id = id;
    }

    /**
     * Returns the constructor's list itself, so edits to it change this node's children; it is
     * null if null was passed.
     */
    @Override
    @ChildNodeMarker
    public List<TreeNode> getChildNode() {
        return childNode;
    }
}
