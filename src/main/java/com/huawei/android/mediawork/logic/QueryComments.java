/*
 * Holds the process-wide choice of comment source, which defaults to ASSET and is read and set
 * through static accessors.
 */
package com.huawei.android.mediawork.logic;

public class QueryComments {
	
	public static enum CommentSource{
		DOUBAN, ASSET
	}
	private static CommentSource mCommentSource = CommentSource.ASSET;
	
	public static CommentSource getCommentSrc(){
		return mCommentSource;
	}
	
	public static void setCommentSrc(CommentSource src){
		mCommentSource = src;
	}
}
