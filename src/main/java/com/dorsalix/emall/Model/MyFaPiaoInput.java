/*
 * Write-only paging input: set current and size on a PagerBean, then attach it with setPager;
 * unset ints stay 0 and pager stays null.
 */
package com.dorsalix.emall.Model;

public class MyFaPiaoInput {

    private PagerBean pager;

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public static class PagerBean {

        private int current;
        private int size;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
