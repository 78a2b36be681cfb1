/*
 * Holds a search reply as a tree of mutable beans: a top level with a message, a status string and
 * a success flag wraps one ObjBean, which carries the result rows, a total and a step index, the
 * search conditions and several category trees. No class here validates or transforms anything:
 * each setter stores the reference it is given, and each getter returns that same reference, so a
 * list obtained from a getter is the list inside the bean. Every nested type is a static nested
 * class, so each can be created on its own with new and filled through its setters in any order.
 * Fields that are never set keep Java defaults: null for strings and lists, 0 for ints and false
 * for the boolean.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Under JavaBeans naming the accessor pairs give the properties msg, obj, status and success; the
 * boolean getter uses the is prefix, so its property is success, not isSuccess.
 */
public class StandSearchInfo {

    private String msg;
    private ObjBean obj;
    /**
     * No code here ties status to success; each is set on its own and either can disagree with the
     * other.
     */
    private String status;
    /**
     * A primitive boolean cannot be null, so an instance whose setter was never called reports
     * false, the same as an explicit false.
     */
    private boolean success;

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null until setObj is called, so a chain such as getObj().getResult() needs a null
     * check at each step.
     */
    public ObjBean getObj() {
        return obj;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Accepts null or any text without checks; the same holds for every String setter in this
     * file.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Carries the payload: result rows in result, the search conditions twice over (a single
     * ResultSearchConditionBean and a list of ConditionsBean) and the category trees under
     * dataObject.
     */
    public static class ObjBean {

        private ResultSearchConditionBean resultSearchCondition;
        /**
         * Held apart from result, so nothing makes it equal result.size(); the bean accepts total
         * 120 next to a result list of 10 elements.
         */
        private int total;
        /**
         * Like total, an unset stepIndex reads as 0, the same as an explicit 0.
         */
        private int stepIndex;
        private DataObjectBean dataObject;
        /**
         * Null when unset, which differs from an empty list; callers iterating it need to handle
         * both.
         */
        private List<ResultBean> result;
        private List<ConditionsBean> conditions;

        public ResultSearchConditionBean getResultSearchCondition() {
            return resultSearchCondition;
        }

        public int getTotal() {
            return total;
        }

        public int getStepIndex() {
            return stepIndex;
        }

        public DataObjectBean getDataObject() {
            return dataObject;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean's contents too.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        public void setResultSearchCondition(ResultSearchConditionBean resultSearchCondition) {
            this.resultSearchCondition = resultSearchCondition;
        }

        /**
         * Accepts any int, negatives included; no range check is made.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public void setStepIndex(int stepIndex) {
            this.stepIndex = stepIndex;
        }

        public void setDataObject(DataObjectBean dataObject) {
            this.dataObject = dataObject;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to that list
         * show through getResult.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public void setConditions(List<ConditionsBean> conditions) {
            this.conditions = conditions;
        }

        /**
         * Has the same five fields as ConditionsBean below but is a distinct type, so one cannot
         * be assigned to the other; moving values across means calling each getter and setter in
         * turn.
         */
        public static class ResultSearchConditionBean {

            /**
             * Held as raw text; no method here parses, escapes or checks it, and the same goes for
             * the other three string fields.
             */
            private String strWhere;
            private String strSortMethod;
            private String strOtherWhere;
            private String strSources;
            /**
             * With the wildcard element type, code holding this list can read elements only as
             * Object and can add nothing but null, yet a typed list such as List<String> can still
             * be passed to setKeywords.
             */
            private List<?> keywords;

            public String getStrWhere() {
                return strWhere;
            }

            public String getStrSortMethod() {
                return strSortMethod;
            }

            public String getStrOtherWhere() {
                return strOtherWhere;
            }

            public String getStrSources() {
                return strSources;
            }

            public List<?> getKeywords() {
                return keywords;
            }

            public void setStrWhere(String strWhere) {
                this.strWhere = strWhere;
            }

            public void setStrSortMethod(String strSortMethod) {
                this.strSortMethod = strSortMethod;
            }

            public void setStrOtherWhere(String strOtherWhere) {
                this.strOtherWhere = strOtherWhere;
            }

            public void setStrSources(String strSources) {
                this.strSources = strSources;
            }

            public void setKeywords(List<?> keywords) {
                this.keywords = keywords;
            }
        }

        /**
         * Bundles three single-root category trees and a flat list of OtherTreeBean groups. Each
         * tree is a chain of distinct node classes, one per depth, rather than one recursive node
         * type, so the depth is fixed by the class nesting.
         */
        public static class DataObjectBean {

            private IcsCategoryTreeBean icsCategoryTree;
            private CcsCategoryTreeBean ccsCategoryTree;
            /**
             * A list, unlike the three trees, each of which has one holder with one root.
             */
            private List<OtherTreeBean> otherTree;
            private IssuerCategoryTreeBean issuerCategoryTree;

            public IcsCategoryTreeBean getIcsCategoryTree() {
                return icsCategoryTree;
            }

            public CcsCategoryTreeBean getCcsCategoryTree() {
                return ccsCategoryTree;
            }

            public List<OtherTreeBean> getOtherTree() {
                return otherTree;
            }

            public IssuerCategoryTreeBean getIssuerCategoryTree() {
                return issuerCategoryTree;
            }

            public void setIcsCategoryTree(IcsCategoryTreeBean icsCategoryTree) {
                this.icsCategoryTree = icsCategoryTree;
            }

            public void setCcsCategoryTree(CcsCategoryTreeBean ccsCategoryTree) {
                this.ccsCategoryTree = ccsCategoryTree;
            }

            public void setOtherTree(List<OtherTreeBean> otherTree) {
                this.otherTree = otherTree;
            }

            public void setIssuerCategoryTree(IssuerCategoryTreeBean issuerCategoryTree) {
                this.issuerCategoryTree = issuerCategoryTree;
            }

            /**
             * The shallowest of the three trees: its root's children are typed only as List<?>, so
             * no child level has a class of its own.
             */
            public static class IssuerCategoryTreeBean {

                /**
                 * Null until setRoot is called; the holder has no other state.
                 */
                private RootBeanXX root;

                public RootBeanXX getRoot() {
                    return root;
                }

                public void setRoot(RootBeanXX root) {
                    this.root = root;
                }

                /**
                 * A node with id, name, qty and untyped children; it has the same fields as the
                 * roots of the other trees but is a separate class, so a RootBeanX or RootBean
                 * cannot stand in for it.
                 */
                public static class RootBeanXX {

                    private String id;
                    private String name;
                    /**
                     * Primitive int, so a missing count reads as 0; nothing here relates qty to
                     * the number of children or to their counts.
                     */
                    private int qty;
                    /**
                     * Elements can only be read as Object; to go deeper, a caller must cast each
                     * element to the type it actually holds.
                     */
                    private List<?> children;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getQty() {
                        return qty;
                    }

                    public List<?> getChildren() {
                        return children;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setQty(int qty) {
                        this.qty = qty;
                    }

                    public void setChildren(List<?> children) {
                        this.children = children;
                    }
                }
            }

            /**
             * The deepest tree: typed levels run RootBeanX, ChildrenBeanXXXXX, ChildrenBeanXXXX,
             * ChildrenBeanXXX, and only below that last level do children become List<?>. For
             * example, getRoot().getChildren().get(i).getChildren().get(j).getChildren().get(k)
             * walks four levels and reaches a ChildrenBeanXXX.
             */
            public static class IcsCategoryTreeBean {

                private RootBeanX root;

                public RootBeanX getRoot() {
                    return root;
                }

                public void setRoot(RootBeanX root) {
                    this.root = root;
                }

                /**
                 * Top node of this tree; its children list is null until set, so a walk starts
                 * with a null check here.
                 */
                public static class RootBeanX {

                    private String id;
                    private String name;
                    private int qty;
                    /**
                     * Element type is ChildrenBeanXXXXX, the first child level; down this tree the
                     * number of X letters in the class names drops by one per level.
                     */
                    private List<ChildrenBeanXXXXX> children;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getQty() {
                        return qty;
                    }

                    public List<ChildrenBeanXXXXX> getChildren() {
                        return children;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setQty(int qty) {
                        this.qty = qty;
                    }

                    public void setChildren(List<ChildrenBeanXXXXX> children) {
                        this.children = children;
                    }

                    /**
                     * Being static, this class can be created as new
                     * StandSearchInfo.ObjBean.DataObjectBean.IcsCategoryTreeBean.RootBeanX.ChildrenBeanXXXXX()
                     * without any outer instance; outside this file, that long qualified name or
                     * an import is needed.
                     */
                    public static class ChildrenBeanXXXXX {

                        private String id;
                        private String name;
                        private int qty;
                        private List<ChildrenBeanXXXX> children;

                        public String getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }

                        public int getQty() {
                            return qty;
                        }

                        /**
                         * Returns the stored list, or null if none was set, so each step of a walk
                         * needs a null check, not only the root.
                         */
                        public List<ChildrenBeanXXXX> getChildren() {
                            return children;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setQty(int qty) {
                            this.qty = qty;
                        }

                        public void setChildren(List<ChildrenBeanXXXX> children) {
                            this.children = children;
                        }

                        /**
                         * Third level. No node class in any tree extends a shared base class or
                         * implements a shared interface, so adding a field to tree nodes means
                         * editing each node class by hand.
                         */
                        public static class ChildrenBeanXXXX {

                            private String id;
                            private String name;
                            private int qty;
                            private List<ChildrenBeanXXX> children;

                            public String getId() {
                                return id;
                            }

                            public String getName() {
                                return name;
                            }

                            public int getQty() {
                                return qty;
                            }

                            public List<ChildrenBeanXXX> getChildren() {
                                return children;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setQty(int qty) {
                                this.qty = qty;
                            }

                            public void setChildren(List<ChildrenBeanXXX> children) {
                                this.children = children;
                            }

                            /**
                             * Last typed level of this tree; anything beneath it is reachable only
                             * through the wildcard list.
                             */
                            public static class ChildrenBeanXXX {

                                private String id;
                                private String name;
                                private int qty;
                                /**
                                 * The setter accepts a list of any element type, so nothing stops
                                 * mixed element kinds; a reader should test with instanceof before
                                 * casting.
                                 */
                                private List<?> children;

                                public String getId() {
                                    return id;
                                }

                                public String getName() {
                                    return name;
                                }

                                public int getQty() {
                                    return qty;
                                }

                                public List<?> getChildren() {
                                    return children;
                                }

                                public void setId(String id) {
                                    this.id = id;
                                }

                                public void setName(String name) {
                                    this.name = name;
                                }

                                public void setQty(int qty) {
                                    this.qty = qty;
                                }

                                public void setChildren(List<?> children) {
                                    this.children = children;
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Same depth as the Ics tree but built from other classes: RootBean, ChildrenBeanXX,
             * ChildrenBeanX, then ChildrenBean, whose children are List<?>. The nodes of the two
             * trees are not interchangeable even though their fields match.
             */
            public static class CcsCategoryTreeBean {

                private RootBean root;

                public RootBean getRoot() {
                    return root;
                }

                public void setRoot(RootBean root) {
                    this.root = root;
                }

                /**
                 * Root node; its id is a String here, unlike the int id of OtherTreeBean.ListBean,
                 * so ids from the two places need converting before they can be compared.
                 */
                public static class RootBean {

                    private String id;
                    private String name;
                    private int qty;
                    private List<ChildrenBeanXX> children;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getQty() {
                        return qty;
                    }

                    public List<ChildrenBeanXX> getChildren() {
                        return children;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setQty(int qty) {
                        this.qty = qty;
                    }

                    /**
                     * Replaces the whole child list at once; there is no method to add a single
                     * child, so a caller builds the list first and then sets it.
                     */
                    public void setChildren(List<ChildrenBeanXX> children) {
                        this.children = children;
                    }

                    /**
                     * First child level of this tree; each instance may hold its own list of
                     * ChildrenBeanX, null when empty of data.
                     */
                    public static class ChildrenBeanXX {

                        private String id;
                        private String name;
                        private int qty;
                        private List<ChildrenBeanX> children;

                        public String getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }

                        public int getQty() {
                            return qty;
                        }

                        public List<ChildrenBeanX> getChildren() {
                            return children;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setQty(int qty) {
                            this.qty = qty;
                        }

                        public void setChildren(List<ChildrenBeanX> children) {
                            this.children = children;
                        }

                        /**
                         * Second child level; a ChildrenBeanX from this tree and a
                         * ChildrenBeanXXXX from the Ics tree sit at the same depth but are
                         * unrelated types.
                         */
                        public static class ChildrenBeanX {

                            private String id;
                            private String name;
                            private int qty;
                            private List<ChildrenBean> children;

                            public String getId() {
                                return id;
                            }

                            public String getName() {
                                return name;
                            }

                            public int getQty() {
                                return qty;
                            }

                            public List<ChildrenBean> getChildren() {
                                return children;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setQty(int qty) {
                                this.qty = qty;
                            }

                            public void setChildren(List<ChildrenBean> children) {
                                this.children = children;
                            }

                            /**
                             * Deepest typed node of this tree; its children fall back to the
                             * wildcard list, as in ChildrenBeanXXX.
                             */
                            public static class ChildrenBean {

                                private String id;
                                private String name;
                                private int qty;
                                private List<?> children;

                                public String getId() {
                                    return id;
                                }

                                public String getName() {
                                    return name;
                                }

                                public int getQty() {
                                    return qty;
                                }

                                public List<?> getChildren() {
                                    return children;
                                }

                                public void setId(String id) {
                                    this.id = id;
                                }

                                public void setName(String name) {
                                    this.name = name;
                                }

                                public void setQty(int qty) {
                                    this.qty = qty;
                                }

                                /**
                                 * Stores the reference as given, so a caller that keeps and later
                                 * edits the list also edits this node's children.
                                 */
                                public void setChildren(List<?> children) {
                                    this.children = children;
                                }
                            }
                        }
                    }
                }
            }

            /**
             * A flat group rather than a tree: a code and a title over one list of ListBean
             * entries, with no nesting below those entries.
             */
            public static class OtherTreeBean {

                private String code;
                private String title;
                private List<ListBean> list;

                public String getCode() {
                    return code;
                }

                public String getTitle() {
                    return title;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Null or empty lists are stored as given; getList returns exactly what was set
                 * here.
                 */
                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * An entry with both a code string and an int id, plus a qty; unlike the tree
                 * nodes it has no children.
                 */
                public static class ListBean {

                    private String code;
                    private String name;
                    private int qty;
                    /**
                     * Plain text; ResultBean also has STANDCLASS and standclass_name fields, but
                     * no code here links any of them.
                     */
                    private String standClass;
                    /**
                     * Primitive int, so an entry with no id set reports 0, the same as an id of 0.
                     */
                    private int id;

                    public String getCode() {
                        return code;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getQty() {
                        return qty;
                    }

                    public String getStandClass() {
                        return standClass;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setQty(int qty) {
                        this.qty = qty;
                    }

                    public void setStandClass(String standClass) {
                        this.standClass = standClass;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }
                }
            }
        }

        /**
         * One result row of flat fields plus a priceList. Every scalar field, DECLAREDATE and
         * PRINT_NUMBER among them, is a String, so any date or number handling needs parsing by
         * the caller.
         */
        public static class ResultBean {

            /**
             * Upper-case field A100 pairs with getA100, and under JavaBeans naming that getter
             * gives property a100, since decapitalizing leaves a name unchanged only when its
             * first two letters are both upper case. By the same rule getAUTHOR_FIRST_NAME gives
             * AUTHOR_FIRST_NAME and getBC gives BC.
             */
            private String A100;
            private String A107;
            private String A200;
            private String A205;
            private String A225;
            private String A302;
            private String A825;
            private String AUTHOR_FIRST_NAME;
            private String BC;
            private String BENBANBIANHAO;
            private String BOOKNO;
            private String BOOK_DISCOUNT;
            private String CODE;
            private String COVER;
            private String DECLAREDATE;
            private String DRAFTSMAN;
            private String HASMODIFY;
            private String INDATE;
            private String INTRODUCTION;
            private String ISSUEDATE;
            private String LANGUAGE;
            private String MODIFYREMARK;
            private String MODIFY_TIME;
            private String PINGBI;
            private String PRINT_NUMBER;
            private String READER;
            private String SPC_ID;
            private String STANDCLASS;
            private String STANDPRENO;
            private String STANDTYPE;
            private String STRCAT;
            private String STRIMG;
            private String TYPES;
            private String UDCNO;
            private String VALIDITY;
            private String YC;
            private String ZHIPINBIANHAO;
            /**
             * The lower-case fields a000 to a871 sit beside upper-case A100 to A825; getA000 and
             * getA100 both map to lower-case property names, a000 and a100, even though their
             * fields differ in case.
             */
            private String a000;
            private String a101;
            private String a102;
            private String a209;
            private String a298;
            private String a330;
            private String a461;
            private String a462;
            private String a502;
            private String a800;
            /**
             * Underscores are kept as they are: getA800_evel gives property a800_evel.
             */
            private String a800_evel;
            private String a826;
            private String a870;
            private String a871;
            /**
             * The only nested list in a row; it is null when unset and is held by reference, like
             * every list here.
             */
            private List<PriceListBean> priceList;
            private String seller;
            private String standardids;
            private String standclass_name;
            private String standtype_name;

            public String getA100() {
                return A100;
            }

            /**
             * The parameter a100 differs from the field A100 only in case, which is why no this.
             * prefix is needed; renaming the parameter to A100 would make this a self-assignment
             * that leaves the field unchanged.
             */
            public void setA100(String a100) {
                A100 = a100;
            }

            public String getA107() {
                return A107;
            }

            public void setA107(String a107) {
                A107 = a107;
            }

            public String getA200() {
                return A200;
            }

            public void setA200(String a200) {
                A200 = a200;
            }

            public String getA205() {
                return A205;
            }

            public void setA205(String a205) {
                A205 = a205;
            }

            public String getA225() {
                return A225;
            }

            public void setA225(String a225) {
                A225 = a225;
            }

            public String getA302() {
                return A302;
            }

            public void setA302(String a302) {
                A302 = a302;
            }

            public String getA825() {
                return A825;
            }

            public void setA825(String a825) {
                A825 = a825;
            }

            public String getAUTHOR_FIRST_NAME() {
                return AUTHOR_FIRST_NAME;
            }

            /**
             * Here the parameter has the field's own name, so the this. prefix is what makes the
             * assignment reach the field.
             */
            public void setAUTHOR_FIRST_NAME(String AUTHOR_FIRST_NAME) {
                this.AUTHOR_FIRST_NAME = AUTHOR_FIRST_NAME;
            }

            public String getBC() {
                return BC;
            }

            public void setBC(String BC) {
                this.BC = BC;
            }

            public String getBENBANBIANHAO() {
                return BENBANBIANHAO;
            }

            public void setBENBANBIANHAO(String BENBANBIANHAO) {
                this.BENBANBIANHAO = BENBANBIANHAO;
            }

            public String getBOOKNO() {
                return BOOKNO;
            }

            public void setBOOKNO(String BOOKNO) {
                this.BOOKNO = BOOKNO;
            }

            public String getBOOK_DISCOUNT() {
                return BOOK_DISCOUNT;
            }

            public void setBOOK_DISCOUNT(String BOOK_DISCOUNT) {
                this.BOOK_DISCOUNT = BOOK_DISCOUNT;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getCOVER() {
                return COVER;
            }

            public void setCOVER(String COVER) {
                this.COVER = COVER;
            }

            public String getDECLAREDATE() {
                return DECLAREDATE;
            }

            public void setDECLAREDATE(String DECLAREDATE) {
                this.DECLAREDATE = DECLAREDATE;
            }

            public String getDRAFTSMAN() {
                return DRAFTSMAN;
            }

            public void setDRAFTSMAN(String DRAFTSMAN) {
                this.DRAFTSMAN = DRAFTSMAN;
            }

            public String getHASMODIFY() {
                return HASMODIFY;
            }

            public void setHASMODIFY(String HASMODIFY) {
                this.HASMODIFY = HASMODIFY;
            }

            public String getINDATE() {
                return INDATE;
            }

            public void setINDATE(String INDATE) {
                this.INDATE = INDATE;
            }

            public String getINTRODUCTION() {
                return INTRODUCTION;
            }

            public void setINTRODUCTION(String INTRODUCTION) {
                this.INTRODUCTION = INTRODUCTION;
            }

            public String getISSUEDATE() {
                return ISSUEDATE;
            }

            public void setISSUEDATE(String ISSUEDATE) {
                this.ISSUEDATE = ISSUEDATE;
            }

            public String getLANGUAGE() {
                return LANGUAGE;
            }

            public void setLANGUAGE(String LANGUAGE) {
                this.LANGUAGE = LANGUAGE;
            }

            public String getMODIFYREMARK() {
                return MODIFYREMARK;
            }

            public void setMODIFYREMARK(String MODIFYREMARK) {
                this.MODIFYREMARK = MODIFYREMARK;
            }

            public String getMODIFY_TIME() {
                return MODIFY_TIME;
            }

            public void setMODIFY_TIME(String MODIFY_TIME) {
                this.MODIFY_TIME = MODIFY_TIME;
            }

            public String getPINGBI() {
                return PINGBI;
            }

            public void setPINGBI(String PINGBI) {
                this.PINGBI = PINGBI;
            }

            public String getPRINT_NUMBER() {
                return PRINT_NUMBER;
            }

            public void setPRINT_NUMBER(String PRINT_NUMBER) {
                this.PRINT_NUMBER = PRINT_NUMBER;
            }

            public String getREADER() {
                return READER;
            }

            public void setREADER(String READER) {
                this.READER = READER;
            }

            public String getSPC_ID() {
                return SPC_ID;
            }

            public void setSPC_ID(String SPC_ID) {
                this.SPC_ID = SPC_ID;
            }

            public String getSTANDCLASS() {
                return STANDCLASS;
            }

            public void setSTANDCLASS(String STANDCLASS) {
                this.STANDCLASS = STANDCLASS;
            }

            public String getSTANDPRENO() {
                return STANDPRENO;
            }

            public void setSTANDPRENO(String STANDPRENO) {
                this.STANDPRENO = STANDPRENO;
            }

            public String getSTANDTYPE() {
                return STANDTYPE;
            }

            public void setSTANDTYPE(String STANDTYPE) {
                this.STANDTYPE = STANDTYPE;
            }

            public String getSTRCAT() {
                return STRCAT;
            }

            public void setSTRCAT(String STRCAT) {
                this.STRCAT = STRCAT;
            }

            public String getSTRIMG() {
                return STRIMG;
            }

            public void setSTRIMG(String STRIMG) {
                this.STRIMG = STRIMG;
            }

            /**
             * Gives property TYPES, which differs in case from the types property of
             * StandRequestInput; the two are separate values in separate classes.
             */
            public String getTYPES() {
                return TYPES;
            }

            public void setTYPES(String TYPES) {
                this.TYPES = TYPES;
            }

            public String getUDCNO() {
                return UDCNO;
            }

            public void setUDCNO(String UDCNO) {
                this.UDCNO = UDCNO;
            }

            public String getVALIDITY() {
                return VALIDITY;
            }

            public void setVALIDITY(String VALIDITY) {
                this.VALIDITY = VALIDITY;
            }

            public String getYC() {
                return YC;
            }

            public void setYC(String YC) {
                this.YC = YC;
            }

            public String getZHIPINBIANHAO() {
                return ZHIPINBIANHAO;
            }

            public void setZHIPINBIANHAO(String ZHIPINBIANHAO) {
                this.ZHIPINBIANHAO = ZHIPINBIANHAO;
            }

            /**
             * Returns the lower-case field a000; no field A000 exists, so nothing clashes with
             * this getter.
             */
            public String getA000() {
                return a000;
            }

            public void setA000(String a000) {
                this.a000 = a000;
            }

            public String getA101() {
                return a101;
            }

            public void setA101(String a101) {
                this.a101 = a101;
            }

            public String getA102() {
                return a102;
            }

            public void setA102(String a102) {
                this.a102 = a102;
            }

            public String getA209() {
                return a209;
            }

            public void setA209(String a209) {
                this.a209 = a209;
            }

            public String getA298() {
                return a298;
            }

            public void setA298(String a298) {
                this.a298 = a298;
            }

            public String getA330() {
                return a330;
            }

            public void setA330(String a330) {
                this.a330 = a330;
            }

            public String getA461() {
                return a461;
            }

            public void setA461(String a461) {
                this.a461 = a461;
            }

            public String getA462() {
                return a462;
            }

            public void setA462(String a462) {
                this.a462 = a462;
            }

            public String getA502() {
                return a502;
            }

            public void setA502(String a502) {
                this.a502 = a502;
            }

            public String getA800() {
                return a800;
            }

            public void setA800(String a800) {
                this.a800 = a800;
            }

            /**
             * Returns the stored string unchanged; nothing combines it with a800 or derives one
             * from the other.
             */
            public String getA800_evel() {
                return a800_evel;
            }

            public void setA800_evel(String a800_evel) {
                this.a800_evel = a800_evel;
            }

            public String getA826() {
                return a826;
            }

            public void setA826(String a826) {
                this.a826 = a826;
            }

            public String getA870() {
                return a870;
            }

            public void setA870(String a870) {
                this.a870 = a870;
            }

            public String getA871() {
                return a871;
            }

            public void setA871(String a871) {
                this.a871 = a871;
            }

            /**
             * Returns the live list, so editing it changes this row's price entries.
             */
            public List<PriceListBean> getPriceList() {
                return priceList;
            }

            public void setPriceList(List<PriceListBean> priceList) {
                this.priceList = priceList;
            }

            public String getSeller() {
                return seller;
            }

            public void setSeller(String seller) {
                this.seller = seller;
            }

            public String getStandardids() {
                return standardids;
            }

            public void setStandardids(String standardids) {
                this.standardids = standardids;
            }

            public String getStandclass_name() {
                return standclass_name;
            }

            public void setStandclass_name(String standclass_name) {
                this.standclass_name = standclass_name;
            }

            public String getStandtype_name() {
                return standtype_name;
            }

            public void setStandtype_name(String standtype_name) {
                this.standtype_name = standtype_name;
            }

            /**
             * Price and format details for one row; like ResultBean, every field is a String,
             * downPrice included, so sums or comparisons need parsing first.
             */
            public static class PriceListBean {

                private String a305;
                private String colorPageNum;
                private String downPrice;
                private String format;
                /**
                 * A String rather than a boolean, so a test needs a string comparison, and null is
                 * a separate case from any text value.
                 */
                private String havePDF;
                private String language;
                private String paperPublishDate;
                private String pdfDate;
                /**
                 * printNumber and print_number are two separate fields with separate accessor
                 * pairs, giving distinct properties; nothing copies one into the other, so setting
                 * one leaves the other null.
                 */
                private String printNumber;
                private String print_number;
                private String publishSeq;
                /**
                 * Held as a String, like the String ids of the tree nodes and unlike ListBean's
                 * int id.
                 */
                private String standardId;
                private String typeId;
                private String wordCount;

                public String getA305() {
                    return a305;
                }

                public void setA305(String a305) {
                    this.a305 = a305;
                }

                public String getColorPageNum() {
                    return colorPageNum;
                }

                public void setColorPageNum(String colorPageNum) {
                    this.colorPageNum = colorPageNum;
                }

                public String getDownPrice() {
                    return downPrice;
                }

                public void setDownPrice(String downPrice) {
                    this.downPrice = downPrice;
                }

                public String getFormat() {
                    return format;
                }

                public void setFormat(String format) {
                    this.format = format;
                }

                public String getHavePDF() {
                    return havePDF;
                }

                public void setHavePDF(String havePDF) {
                    this.havePDF = havePDF;
                }

                public String getLanguage() {
                    return language;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public String getPaperPublishDate() {
                    return paperPublishDate;
                }

                public void setPaperPublishDate(String paperPublishDate) {
                    this.paperPublishDate = paperPublishDate;
                }

                public String getPdfDate() {
                    return pdfDate;
                }

                public void setPdfDate(String pdfDate) {
                    this.pdfDate = pdfDate;
                }

                public String getPrintNumber() {
                    return printNumber;
                }

                public void setPrintNumber(String printNumber) {
                    this.printNumber = printNumber;
                }

                public String getPrint_number() {
                    return print_number;
                }

                public void setPrint_number(String print_number) {
                    this.print_number = print_number;
                }

                public String getPublishSeq() {
                    return publishSeq;
                }

                public void setPublishSeq(String publishSeq) {
                    this.publishSeq = publishSeq;
                }

                public String getStandardId() {
                    return standardId;
                }

                public void setStandardId(String standardId) {
                    this.standardId = standardId;
                }

                public String getTypeId() {
                    return typeId;
                }

                public void setTypeId(String typeId) {
                    this.typeId = typeId;
                }

                /**
                 * Text, not a number; a caller that needs a count must parse it and handle null.
                 */
                public String getWordCount() {
                    return wordCount;
                }

                public void setWordCount(String wordCount) {
                    this.wordCount = wordCount;
                }
            }
        }

        /**
         * Held as a list on ObjBean, while ResultSearchConditionBean is a single value; the field
         * sets match, so code that handles both must be written twice or bridged by copying each
         * of the five properties.
         */
        public static class ConditionsBean {

            private String strWhere;
            private String strSortMethod;
            private String strOtherWhere;
            private String strSources;
            /**
             * Same wildcard rule as the other keywords list: elements are readable only as Object,
             * and only null can be added.
             */
            private List<?> keywords;

            public String getStrWhere() {
                return strWhere;
            }

            public String getStrSortMethod() {
                return strSortMethod;
            }

            public String getStrOtherWhere() {
                return strOtherWhere;
            }

            public String getStrSources() {
                return strSources;
            }

            public List<?> getKeywords() {
                return keywords;
            }

            public void setStrWhere(String strWhere) {
                this.strWhere = strWhere;
            }

            public void setStrSortMethod(String strSortMethod) {
                this.strSortMethod = strSortMethod;
            }

            public void setStrOtherWhere(String strOtherWhere) {
                this.strOtherWhere = strOtherWhere;
            }

            public void setStrSources(String strSources) {
                this.strSources = strSources;
            }

            /**
             * Stores the given list by reference, without a copy or a null check.
             */
            public void setKeywords(List<?> keywords) {
                this.keywords = keywords;
            }
        }
    }
}
