/*
 * Holds four strings set through its setters before the row is placed in a node adapter;
 * getChildNode returning null makes it a leaf of the tree.
 */
package com.dorsalix.emall.Model.section;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Detail row under an EPC company node: the principal's name, phone, registration time and
 * address. It has no children.
 */
public class EPCItemNode extends BaseNode {

    private String name;
    private String phone;
    private String time;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns null rather than an empty list: the row has nothing below it to expand.
     */
    @Override
    @Nullable
    public List<BaseNode> getChildNode() {
        return null;
    }
}
