/*
 * Converts the OpenAPI value objects into the app's data classes by copying fields one by one.
 * Every converter builds a fresh target before checking its input, so null input gives an object
 * with default fields or an empty list, never null. Program conversion nests: a list VO is mapped
 * program by program, each program maps its CP list, and each CP maps its episodes. The program's
 * Picture is flattened into thumbnail fields.
 */
package com.huawei.mediawork.core.openapi;

import com.huawei.mediawork.core.openapi.entity.CPInfoVO;
import com.huawei.mediawork.core.openapi.entity.CategoryInfoVO;
import com.huawei.mediawork.core.openapi.entity.EpisodeInfoVO;
import com.huawei.mediawork.core.openapi.entity.ListInfoVO;
import com.huawei.mediawork.core.openapi.entity.Picture;
import com.huawei.mediawork.core.openapi.entity.ProgramInfoVO;
import com.huawei.mediawork.data.CPInfo;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.EpisodeInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;

import java.util.ArrayList;
import java.util.List;

public class OpenapiTranslationUtils {

    /**
     * 转换CategoryInfoVO2CategoryInfo
     * @param infoVO 分类信息VO, 可为null
     * @return 分类信息
     */
    public static CategoryInfo categoryInfoVO2CategoryInfo(CategoryInfoVO infoVO) {
        // Only cid, name and parent id are carried over. A null VO still returns a CategoryInfo
        // with default values.
        CategoryInfo info = new CategoryInfo();
        if(infoVO!=null){
            info.setCid(infoVO.getCid());
            info.setName(infoVO.getName());
            info.setParentId(infoVO.getParentId());
        }
        return info;
    }
    
    /**
     * 转换ListInfoVO2ProgramListInfo
     * @param infoVO 节目列表VO, 可为null
     * @return 节目列表信息
     */
    public static ProgramListInfo listInfoVO2ProgramListInfo(ListInfoVO<ProgramInfoVO> infoVO) {
        ProgramListInfo info = new ProgramListInfo();
        if(infoVO !=null){
            // The list is built fresh, so the result owns it. A null current-page list leaves it
            // empty instead of null.
            List<ProgramInfo> programInfos = new ArrayList<ProgramInfo>();
            List<ProgramInfoVO> currentPageProgramList = infoVO.getCurrentPageProgramList();
            if(currentPageProgramList!=null){
                for(int i=0;i<currentPageProgramList.size();i++){
                    // Each element is converted even when it is null, which produces an empty
                    // ProgramInfo, so the output keeps the input's size and order.
                    ProgramInfo infos = infoVo2ProgramInfo(currentPageProgramList.get(i));
                    programInfos.add(infos);
                }
            }
            info.setCurrentPageProgramList(programInfos);
            // Paging values are copied unchanged: a VO holding 3 programs with start index 20 and
            // total 57 yields 3 programs, start index 20 and total 57.
            info.setStartIndex(infoVO.getStartIndex());
            info.setTotal(infoVO.getTotal());
        }
        return info;
    }
    
    public static List<CPInfo> cpInfosVO2CpInfos(List<CPInfoVO> infosVO) {
        // Never returns null. A null input list gives an empty list, and a null element becomes an
        // empty CPInfo.
        List<CPInfo> infos = new ArrayList<CPInfo>();
        if(infosVO !=null){
            for(CPInfoVO infoVO : infosVO){
                infos.add(cpInfoVo2CpInfo(infoVO));
            }
        }
        return infos;
    }
    
    public static CPInfo cpInfoVo2CpInfo(CPInfoVO infoVO) {
        CPInfo info = new CPInfo();
        if(infoVO!=null){
            info.setCategory(infoVO.getCategory());
            info.setDefinition(infoVO.getDefinition());
            List<EpisodeInfoVO> episodeInfoVOs = infoVO.getEpisodes();
            // episodesVO2EpisodeInfos always returns a list, so the episodes field is set to an
            // empty list rather than null when the VO has no episodes.
            info.setEpisodes(episodesVO2EpisodeInfos(episodeInfoVOs));
            info.setId(infoVO.getId());
            info.setLogoUrl(infoVO.getLogoUrl());
            info.setName(infoVO.getName());
            info.setNetworkRate(infoVO.getNetworkRate());
            info.setPay(infoVO.getPay());
            info.setScore(infoVO.getScore());
            info.setTotalEpisode(infoVO.getTotalEpisode());
            info.setUpdateDscription(infoVO.getUpdateDscription());
            info.setVId(infoVO.getVId());
        }
        return info;
    }
    
    public static List<EpisodeInfo> episodesVO2EpisodeInfos(List<EpisodeInfoVO> infosVO) {
        List<EpisodeInfo> infos = new ArrayList<EpisodeInfo>();
        if(infosVO!=null){
            // Null entries map to empty EpisodeInfo objects rather than being dropped.
            for(EpisodeInfoVO infoVO :infosVO){
                infos.add(episodeInfoVO2EpisodeInfo(infoVO));
            }
        }
        return infos;
    }
    
    public static EpisodeInfo episodeInfoVO2EpisodeInfo(EpisodeInfoVO infoVO) {
        EpisodeInfo info = new EpisodeInfo();
        if(infoVO!=null){
            info.setDescription(infoVO.getDescription());
            info.setId(infoVO.getId());
            info.setNum(infoVO.getNum());
            info.setPhotoPath(infoVO.getPhotoPath());
            info.setPlayMovie(infoVO.getPlayMovie());
            info.setSubTitle(infoVO.getSubTitle());
            info.setTerm(infoVO.getTerm());
            info.setTime(infoVO.getTime());
            info.setVip(infoVO.getVip());
        }
        return info;
    }
    
    public static ProgramInfo infoVo2ProgramInfo(ProgramInfoVO infoVO) {
        ProgramInfo info = new ProgramInfo();
        if(infoVO!=null){
            info.setActor(infoVO.getActor());
            info.setContentId(infoVO.getContentId());
            info.setCountryOfOrigin(infoVO.getCountryOfOrigin());
            // The CP list is converted deeply, down to the episodes, and is never null after this
            // step.
            info.setCPList(cpInfosVO2CpInfos(infoVO.getCPList()));
            info.setCreationDate(infoVO.getCreationDate());
            info.setDefaultUrl(infoVO.getDefaultUrl());
            info.setDefinition(infoVO.getDefinition());
            info.setDescription(infoVO.getDescription());
            info.setDirector(infoVO.getDirector());
            info.setEsipodeNum(infoVO.getEsipodeNum());
            info.setGenre(infoVO.getGenre());
            info.setHot(infoVO.getHot());
            info.setLanguageType(infoVO.getLanguageType());
            info.setNum(infoVO.getNum());
            info.setOrderable(infoVO.isOrderable());
            info.setPag(infoVO.getPag());
            info.setPlayNumber(infoVO.getPlayNumber());
            info.setProduceDate(infoVO.getProduceDate());
            info.setProduceYear(infoVO.getProduceYear());
            info.setProgramCategory(infoVO.getProgramCategory());
            info.setProgramType(infoVO.getProgramType());
            info.setReviewId(infoVO.getReviewId());
            info.setRunLength(infoVO.getRunLength());
            info.setScore(infoVO.getScore());
            info.setSortname(infoVO.getSortname());
            info.setSummaryMedium(infoVO.getSummaryMedium());
            info.setTitle(infoVO.getTitle());
            info.setTvTotal(infoVO.getTvTotal());
            info.setTvUpdate(infoVO.getTvUpdate());
            info.setAdvImageUrl(infoVO.getAdvImageUrl());
            // Picture is optional. When it is absent, the thumbnail and the four level thumbnail
            // URLs stay at their defaults; when it is present, all five are copied.
            Picture picture = infoVO.getPicture();
            if(picture !=null){
                info.setThumbnail(picture.getThumbnail());
                info.setThumbnailUrl_Level1(picture.getThumbnailUrl_Level1());
                info.setThumbnailUrl_Level2(picture.getThumbnailUrl_Level2());
                info.setThumbnailUrl_Level3(picture.getThumbnailUrl_Level3());
                info.setThumbnailUrl_Level4(picture.getThumbnailUrl_Level4());
            }
            
        }
        return info;
    }
    
}
