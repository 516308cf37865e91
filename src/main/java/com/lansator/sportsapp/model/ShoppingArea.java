/*
 * Represents a region as an id, a second int id and a display name, with a list of child regions
 * of the same type that forms a tree. toString returns only the name, so anything that renders
 * items through toString shows just the region name.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ShoppingArea {

	private int Id;
	
	private int T_F_FREGIONID;
	
	private String FREGIONNAME;
	
	public ShoppingArea(int id,int t_f_FREGIONID,String fRegionName)
	{
		Id	=	id;
		T_F_FREGIONID	=	t_f_FREGIONID;
		FREGIONNAME		=	fRegionName;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getT_F_FREGIONID() {
		return T_F_FREGIONID;
	}

	public void setT_F_FREGIONID(int t_F_FREGIONID) {
		T_F_FREGIONID = t_F_FREGIONID;
	}

	public String getFREGIONNAME() {
		return FREGIONNAME;
	}

	/**
	 * A String argument goes to the region name, while the int overload changes only the id.
	 */
	public void setId(String fREGIONNAME) {
		FREGIONNAME = fREGIONNAME;
	}
	
	public String toString(){
		
		return FREGIONNAME;
	}

	private List<ShoppingArea> SonRegionList;

	public List<ShoppingArea> getSonRegionList() {
		// Creates and stores the child list on first use, so the result is never null and items
		// added to it are kept.
		if(SonRegionList==null){
			SonRegionList = new ArrayList<ShoppingArea>();
		}
		return SonRegionList;
	}

	public void setSonRegionList(List<ShoppingArea> sonRegionList) {
		SonRegionList = sonRegionList;
	}

}
