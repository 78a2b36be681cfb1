/*
 * Models a response about a product's spec values and the goods built from them. The outer
 * envelope carries a code, a message and a DataBeanX. DataBeanX holds its own separate code, a
 * spec and specValue string pair, a DataBean wrapping the list of spec values (SpuInfoListBean),
 * and a list of goods entries (SpuGoodsInfoBean). The two lists hold no references to each other;
 * their entries only share field names such as spu and specId. SpuInfoListBean also carries a
 * public isSelect flag that sits outside the getter and setter pairs.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ThirdPlatFormGoodSpu {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Separate from the outer envelope's code. Setting one leaves the other untouched, so a
         * reader must pick which level to check.
         */
        private int code;
        private DataBean data;
        /**
         * Kept as plain strings together with specValue; this class does not split or parse them.
         */
        private String spec;
        private String specValue;
        /**
         * Null until set, and returned by reference, so edits through getSpuGoodsInfo() change
         * this object's list.
         */
        private List<SpuGoodsInfoBean> spuGoodsInfo;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getSpec() {
            return spec;
        }

        public String getSpecValue() {
            return specValue;
        }

        public List<SpuGoodsInfoBean> getSpuGoodsInfo() {
            return spuGoodsInfo;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public void setSpuGoodsInfo(List<SpuGoodsInfoBean> spuGoodsInfo) {
            this.spuGoodsInfo = spuGoodsInfo;
        }

        /**
         * An extra wrapping level around spuInfoList, so reaching a value takes
         * getData().getData().getSpuInfoList(), and any step can be null.
         */
        public static class DataBean {
            private List<SpuInfoListBean> spuInfoList;

            public List<SpuInfoListBean> getSpuInfoList() {
                return spuInfoList;
            }

            public void setSpuInfoList(List<SpuInfoListBean> spuInfoList) {
                this.spuInfoList = spuInfoList;
            }

            public static class SpuInfoListBean {

                private int id;
                private String img;
                private int prop1;
                private String prop2;
                private String prop3;
                private int sort;
                /**
                 * An int here, while SpuGoodsInfoBean keeps specId as a String, so matching the
                 * two needs a conversion on one side, for example Integer.parseInt on the String.
                 */
                private int specId;
                private String specname;
                private String specvalename;
                private int spu;
                private int state;

                /**
                 * Public and outside the accessor pairs, it starts false on every new instance.
                 * Nothing in this file sets it, so its value is whatever callers assign.
                 */
                public boolean isSelect = false;

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public int getProp1() {
                    return prop1;
                }

                public String getProp2() {
                    return prop2;
                }

                public String getProp3() {
                    return prop3;
                }

                public int getSort() {
                    return sort;
                }

                public int getSpecId() {
                    return specId;
                }

                public String getSpecname() {
                    return specname;
                }

                public String getSpecvalename() {
                    return specvalename;
                }

                public int getSpu() {
                    return spu;
                }

                public int getState() {
                    return state;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setProp1(int prop1) {
                    this.prop1 = prop1;
                }

                public void setProp2(String prop2) {
                    this.prop2 = prop2;
                }

                public void setProp3(String prop3) {
                    this.prop3 = prop3;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setSpecId(int specId) {
                    this.specId = specId;
                }

                public void setSpecname(String specname) {
                    this.specname = specname;
                }

                public void setSpecvalename(String specvalename) {
                    this.specvalename = specvalename;
                }

                public void setSpu(int spu) {
                    this.spu = spu;
                }

                public void setState(int state) {
                    this.state = state;
                }
            }
        }

        /**
         * One concrete goods entry. goodsId and sku are held beside the spec ids and the combined
         * allSpecValueName, and the spec ids are kept as text.
         */
        public static class SpuGoodsInfoBean {

            private String allSpecValueName;
            private int goodsId;
            private int id;
            private String img;
            private int prop1;
            private String prop2;
            private String prop3;
            private String sku;
            /**
             * Stored and returned as the exact text given, so comparisons against it should use
             * String.equals rather than ==.
             */
            private String specId;
            private String specValueId;
            private int spu;
            /**
             * Defaults to 0 when unset, the same as SpuInfoListBean.state. Neither class gives
             * meaning to particular values.
             */
            private int state;
            public String getAllSpecValueName() {
                return allSpecValueName;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getProp1() {
                return prop1;
            }

            public String getProp2() {
                return prop2;
            }

            public String getProp3() {
                return prop3;
            }

            public String getSku() {
                return sku;
            }

            public String getSpecId() {
                return specId;
            }

            /**
             * Returns the raw String, which is null if setSpecValueId never ran.
             */
            public String getSpecValueId() {
                return specValueId;
            }

            public int getSpu() {
                return spu;
            }

            public int getState() {
                return state;
            }

            public void setAllSpecValueName(String allSpecValueName) {
                this.allSpecValueName = allSpecValueName;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setProp1(int prop1) {
                this.prop1 = prop1;
            }

            public void setProp2(String prop2) {
                this.prop2 = prop2;
            }

            public void setProp3(String prop3) {
                this.prop3 = prop3;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setSpecId(String specId) {
                this.specId = specId;
            }

            public void setSpecValueId(String specValueId) {
                this.specValueId = specValueId;
            }

            public void setSpu(int spu) {
                this.spu = spu;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
