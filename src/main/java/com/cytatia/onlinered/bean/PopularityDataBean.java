/*
 * Wraps one Detail of popularity values and withdrawal figures. unUseAmount and canUseAmount are
 * Strings, while the other amounts and ratios are doubles, so combining them needs parsing.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class PopularityDataBean extends BaseJSON{

	public Detail data;
	
	public class Detail implements Serializable{
		
		public int popularValueT;
		public int popularValue;
		public String unUseAmount;
		public double withdrawRatio;
		public double amount;
		public String canUseAmount;
		public String weixinName;
		public String zhifubaoName;
		public double rental;
		public double amountFeeratio;
		public double withdrawalfeeratio;
		public double arrivalAmount;
	}
}
