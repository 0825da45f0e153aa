package com.pelvarex.launcher.blog;

/**
 * @ClassName: IntentConstants
 * @Description: 意图常量
 */

public class IntentConstants{

	//buckname
	public static final String EXTRA_BUCKET_NAME = "buck_name";

	//数据
    public static final String EXTRA_IMAGE_LIST = "image_list";

	//当前位置
    public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";

	//最大数量
	public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";
}
