/*
 * Plain data holder for one withdrawal record: private fields with a getter and setter each, no
 * constructor and no logic, so a new instance holds 0 for numbers and null for the rest until a
 * setter or a binder fills it. Field names keep their underscores, and a binder that matches JSON
 * keys to field names, as Gson does by default, fills a field only from the key spelled exactly
 * like it, so renaming a field makes that value disappear.
 */
package com.torlevia.xingdongxiazi.withdrawalrecord;

public class DataDTO {
    private int id;
    private int user_id;
    /**
     * The amount, the fee and the transferred amount are kept as text, so nothing here rounds or
     * adds them; callers must parse them before comparing or doing arithmetic.
     */
    private String money;
    private String handingfee;
    private String trans_money;
    private int coin;
    private String pay_type;
    /**
     * Numeric status code; status_text carries a display string separately, and nothing in this
     * class keeps the two in agreement.
     */
    private int status;
    /**
     * Typed Object so any JSON value fits; under Gson such a field receives a String, Double, Map
     * or List depending on the input, or null, so callers must check the type before use.
     */
    private Object reject_reason;
    /**
     * Times held as long numbers whose unit this class does not fix; updatetime is an Object and
     * create_at a String, so the time fields cannot all be read the same way.
     */
    private long createtime;
    private Object updatetime;
    private long status_time;
    private long pay_time;
    private Object remark;
    private Object memo;
    private int check_method;
    /**
     * Platform, package and notify details are raw strings; any structure inside them has to be
     * parsed by the caller.
     */
    private String plat_transfer_info;
    private String package_info;
    private String notify_text;
    private String plat_withdraw_status;
    private String status_text;
    private String create_at;
    /**
     * Order and bill numbers are strings, so leading zeros and values longer than an int survive
     * unchanged.
     */
    private String order_no;
    private String transfer_bill_no;

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getTransfer_bill_no() {
        return transfer_bill_no;
    }

    public void setTransfer_bill_no(String transfer_bill_no) {
        this.transfer_bill_no = transfer_bill_no;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHandingfee() {
        return handingfee;
    }

    public void setHandingfee(String handingfee) {
        this.handingfee = handingfee;
    }

    public String getTrans_money() {
        return trans_money;
    }

    public void setTrans_money(String trans_money) {
        this.trans_money = trans_money;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(Object reject_reason) {
        this.reject_reason = reject_reason;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public Object getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Object updatetime) {
        this.updatetime = updatetime;
    }

    public long getStatus_time() {
        return status_time;
    }

    public void setStatus_time(long status_time) {
        this.status_time = status_time;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public int getCheck_method() {
        return check_method;
    }

    public void setCheck_method(int check_method) {
        this.check_method = check_method;
    }

    public String getPlat_transfer_info() {
        return plat_transfer_info;
    }

    public void setPlat_transfer_info(String plat_transfer_info) {
        this.plat_transfer_info = plat_transfer_info;
    }

    public String getPackage_info() {
        return package_info;
    }

    public void setPackage_info(String package_info) {
        this.package_info = package_info;
    }

    public String getNotify_text() {
        return notify_text;
    }

    public void setNotify_text(String notify_text) {
        this.notify_text = notify_text;
    }

    public String getPlat_withdraw_status() {
        return plat_withdraw_status;
    }

    public void setPlat_withdraw_status(String plat_withdraw_status) {
        this.plat_withdraw_status = plat_withdraw_status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
