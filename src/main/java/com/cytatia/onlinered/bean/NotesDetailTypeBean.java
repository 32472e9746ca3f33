/*
 * Wraps one detail record in data, holding a money range, city, unit, salary, industry and type
 * fields alongside resume and record ids.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class NotesDetailTypeBean extends BaseJSON {
	
	public Data data;
	
	public class Data implements Serializable{
		
		public String start_money;
		public String end_money;
		public String city;
		public String unit;
		public String salary;
		public String industry;
		public int salary_type;
		public int resume_id;
		public int id;
		public int type;
		public String typeName;
		
	}
	

}
