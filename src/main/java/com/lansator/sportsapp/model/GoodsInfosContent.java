/*
 * Describes one information entry that is both Serializable and a row of the ORM table
 * GoodsInfosContent. Each annotated field maps to a column of its own name, except Id, which is
 * stored in the column mId.
 */
package com.lansator.sportsapp.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

import java.io.Serializable;
import java.util.Date;

//资讯信息列表
@Table(name = "GoodsInfosContent")
public class GoodsInfosContent implements Serializable{
	private static final long serialVersionUID = 385482042403200649L;
	 /**
	  * The table's primary key, separate from the long Id below; this class gives it no getter or
	  * setter.
	  */
	 @Column(name = "_Id")
     @Id
     private int _Id;
	 @Column(name = "mId")
     private long Id;
     @Column(name = "Title")
     private String Title;
     @Column(name = "Content")
     private String Content;
     @Column(name = "Img")
     private String Img;
     @Column(name = "Url")
     private String Url;
     @Column(name = "PostTime")
     private Date PostTime;
     @Column(name = "Experts")
     private String Experts;
     /**
      * Boxed Boolean, so getIsTop returns null when it was never set, and unboxing that into a
      * boolean throws NullPointerException.
      */
     @Column(name = "IsTop")
     private Boolean IsTop;
     
     public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public Date getPostTime() {
		return PostTime;
	}
	public void setPostTime(Date postTime) {
		PostTime = postTime;
	}
	public String getExperts() {
		return Experts;
	}
	public void setExperts(String experts) {
		Experts = experts;
	}
	public Boolean getIsTop() {
		return IsTop;
	}
	public void setIsTop(Boolean isTop) {
		IsTop = isTop;
	}
}
