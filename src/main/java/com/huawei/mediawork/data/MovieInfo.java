/*
 * Marks a program record as a movie, adding only its own serialization version to ProgramInfo.
 */
package com.huawei.mediawork.data;

/**
 * Movie information.
 */
public class MovieInfo extends ProgramInfo {

	private static final long serialVersionUID = 7635933486195075476L;

}
