/*
 * Groups twelve image references for one item, one per image kind, each kept as a plain string. It
 * is built empty for setters or from a HashMap with one lower-case key per field. Values are
 * copied unchanged, and absent keys leave fields null. The class does not implement Serializable.
 * BookmarkV1R5 holds one in its picture field.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.util.HashMap;

/**
 * 
 * 图片结构
 */
public class Picture
{
    /*
     * 缩略图
     */
   private String deflate;
   /*
    * 海报
    */
   private String poster;
   /*
    * 剧照
    */
   private String still;
   /*
    * 图标
    */
   private String icon;
   /*
    * 标题图
    */
   private String title;
   /*
    * 广告图
    */
   private String ad;
   /*
    * 节目草稿
    */
   private String draft;
   /*
    * 背景图
    */
   private String background;
   /*
    * 频道图
    */
   private String channelpic;
   /*
    * 黑白图
    */
   private String blackwhite;
   /*
    * 频道名称图片
    */
   private String channame;
   /*
    * 其它
    */
   private String other;
   
   /**
    * Leaves all twelve references null.
    */
   public Picture(){}
   /**
    * Each key equals its field name, for example "channelpic" fills channelpic. A null map throws
    * NullPointerException.
    */
   public Picture(HashMap<String,String> paraValueMap)
   {
       this.deflate = paraValueMap.get("deflate");
       this.poster = paraValueMap.get("poster");
       this.still = paraValueMap.get("still");
       this.icon = paraValueMap.get("icon");        
       this.title = paraValueMap.get("title");
       this.ad = paraValueMap.get("ad");
       this.draft = paraValueMap.get("draft");
       this.background = paraValueMap.get("background");        
       // channelpic and channame are separate keys and fields; filling one never fills the other.
       this.channelpic = paraValueMap.get("channelpic");
       this.blackwhite = paraValueMap.get("blackwhite");
       this.channame = paraValueMap.get("channame");
       // Entries under any key not read above are ignored, so an image kind outside these twelve
       // keys has to be supplied under "other".
       this.other = paraValueMap.get("other");
   }
   
   /**
    * Returns null when the picture was built without a "deflate" entry. Callers that build an
    * address from it must handle that case; the same holds for every getter here.
    */
   public String getDeflate()
   {
       return deflate;
   }
   public void setDeflate(String deflate)
   {
       this.deflate = deflate;
   }
   public String getPoster()
   {
       return poster;
   }
   public void setPoster(String poster)
   {
       this.poster = poster;
   }
   public String getStill()
   {
       return still;
   }
   public void setStill(String still)
   {
       this.still = still;
   }
   public String getIcon()
   {
       return icon;
   }
   public void setIcon(String icon)
   {
       this.icon = icon;
   }
   public String getTitle()
   {
       return title;
   }
   public void setTitle(String title)
   {
       this.title = title;
   }
   public String getAd()
   {
       return ad;
   }
   public void setAd(String ad)
   {
       this.ad = ad;
   }
   public String getDraft()
   {
       return draft;
   }
   public void setDraft(String draft)
   {
       this.draft = draft;
   }
   public String getBackground()
   {
       return background;
   }
   public void setBackground(String background)
   {
       this.background = background;
   }
   public String getChannelpic()
   {
       return channelpic;
   }
   public void setChannelpic(String channelpic)
   {
       this.channelpic = channelpic;
   }
   public String getBlackwhite()
   {
       return blackwhite;
   }
   public void setBlackwhite(String blackwhite)
   {
       this.blackwhite = blackwhite;
   }
   public String getChanname()
   {
       return channame;
   }
   public void setChanname(String channame)
   {
       this.channame = channame;
   }
   public String getOther()
   {
       return other;
   }
   public void setOther(String other)
   {
       this.other = other;
   }

}
