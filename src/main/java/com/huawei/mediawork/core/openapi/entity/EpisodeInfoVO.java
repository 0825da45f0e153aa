package com.huawei.mediawork.core.openapi.entity;

import com.huawei.mediawork.data.EpisodeInfo;

/**
 * One episode as the OpenAPI (C58/C60) answers it; OpenapiTranslationUtils turns it into an EpisodeInfo.
 */
public class EpisodeInfoVO extends EpisodeInfo {
}
