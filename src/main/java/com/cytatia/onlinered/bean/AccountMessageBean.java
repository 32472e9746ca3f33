/*
 * Carries one account balance and payment record response on top of the shared BaseJSON fields,
 * and every amount is held as a String. Callers read values through the getters and must parse
 * them before doing arithmetic. A field that was never set stays null rather than zero.
 */
package com.cytatia.onlinered.bean;

public class AccountMessageBean extends BaseJSON{

  private String orderNo ;//订单编号
  private String acctAvailBal;//可用余额
  private String acctAssureAmt;//保证金
  private String pendingAmount;//可提现金额--解冻金额
  private String serviceCharge;//手续费
  private String cardNumber ;//微信或支付宝的唯一标识
  private String generalIncome;//营业总收入
  /**
   * Kept apart from orderNo, so setting one never changes the other; each getter returns exactly
   * what its setter last stored.
   */
  private String messageOrderNo ;// 收支记录订单流水


  public String getMessageOrderNo() {
    return messageOrderNo;
  }

  public void setMessageOrderNo(String messageOrderNo) {
    this.messageOrderNo = messageOrderNo;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getAcctAvailBal() {
    return acctAvailBal;
  }

  public void setAcctAvailBal(String acctAvailBal) {
    this.acctAvailBal = acctAvailBal;
  }

  public String getAcctAssureAmt() {
    return acctAssureAmt;
  }

  public void setAcctAssureAmt(String acctAssureAmt) {
    this.acctAssureAmt = acctAssureAmt;
  }

  public String getPendingAmount() {
    return pendingAmount;
  }

  public void setPendingAmount(String pendingAmount) {
    this.pendingAmount = pendingAmount;
  }

  public String getServiceCharge() {
    return serviceCharge;
  }

  public void setServiceCharge(String serviceCharge) {
    this.serviceCharge = serviceCharge;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public String getGeneralIncome() {
    return generalIncome;
  }

  public void setGeneralIncome(String generalIncome) {
    this.generalIncome = generalIncome;
  }
}
