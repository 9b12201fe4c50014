/*
 * Declares the app's client-side HTTP endpoints as a Retrofit service interface, covering account,
 * search, shop, order, community, album, message and payment calls. Each method's annotations set
 * the request: the HTTP verb, an absolute URL built from the URL constant plus a path, and query,
 * form-field, multipart or body parameters. Every method except download returns an RxJava
 * Observable of a response bean, mostly wrapped in BaseBeanListRsp or BaseBeanList2Rsp, so callers
 * subscribe and read the envelope. The interface holds no state and imposes no call order;
 * Retrofit creates the implementation at runtime.
 */
package com.fenrator.hhh.pension.network;

import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;
import com.fenrator.hhh.pension.responsebean.GetBusnissDetaiRsp;
import com.fenrator.hhh.pension.responsebean.GetBusnissTimeRsp;
import com.fenrator.hhh.pension.responsebean.GetCloudListRsp;
import com.fenrator.hhh.pension.responsebean.GetCollectListRsp;
import com.fenrator.hhh.pension.responsebean.GetCommentListRsp;
import com.fenrator.hhh.pension.responsebean.GetCommunityDetaiRsp;
import com.fenrator.hhh.pension.responsebean.GetCommunityListRsp;
import com.fenrator.hhh.pension.responsebean.GetCreateOrderRsp;
import com.fenrator.hhh.pension.responsebean.GetCultureRsp;
import com.fenrator.hhh.pension.responsebean.GetEnterOrderRsp;
import com.fenrator.hhh.pension.responsebean.GetFAQinfoRsp;
import com.fenrator.hhh.pension.responsebean.GetFansRsp;
import com.fenrator.hhh.pension.responsebean.GetFulisheListRsp;
import com.fenrator.hhh.pension.responsebean.GetInfoCommentRsp;
import com.fenrator.hhh.pension.responsebean.GetLevelOneListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.responsebean.GetMarketDetaiRsp;
import com.fenrator.hhh.pension.responsebean.GetMessageDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetMessageListRsp;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;
import com.fenrator.hhh.pension.responsebean.GetNurseDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetNurseSearchListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderInfoRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderListRsp;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.responsebean.GetQRcodeRsp;
import com.fenrator.hhh.pension.responsebean.GetQfjListRsp;
import com.fenrator.hhh.pension.responsebean.GetScoresListRsp;
import com.fenrator.hhh.pension.responsebean.GetSearchListRsp;
import com.fenrator.hhh.pension.responsebean.GetServersRsp;
import com.fenrator.hhh.pension.responsebean.GetShopCarListRsp;
import com.fenrator.hhh.pension.responsebean.GetShopSearchListRsp;
import com.fenrator.hhh.pension.responsebean.GetSignDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetSquarDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetTravelChoiceRsp;
import com.fenrator.hhh.pension.responsebean.GetTravelEnterOrderRsp;
import com.fenrator.hhh.pension.responsebean.GetWxPayRsp;
import com.fenrator.hhh.pension.responsebean.GetYanglaolistRsp;
import com.fenrator.hhh.pension.responsebean.GetshaixuanRsp;
import com.fenrator.hhh.pension.responsebean.GetupphotoRsp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetworkApi {
    /**
     * Host prefix for every annotated endpoint in this interface. Annotation values must be
     * compile-time constants, and an interface field is implicitly public static final, so URL +
     * "/api/user/login" folds into a single constant string. This value must not end with a slash,
     * because every use adds one. For example, URL + "/" + LOGIN yields the host followed by
     * "/api/user/login", with exactly one separator. Changing this constant moves every call at
     * once except download, which takes its full address at call time. Both the scheme and the
     * host come only from this string.
     */
    String URL = "http://api.pension.example";//真实的
    /**
     * Path segment used only by uploadfiles2, as URL + "/" + UOLOADFILES. The value has no leading
     * slash because the slash is added at the point of use. Giving this constant a leading slash
     * would produce a double slash in that upload URL. The constant is also the only place to
     * change that path. No other method refers to it, so renaming the value affects only that one
     * upload call, whose body is a caller-built MultipartBody and whose reply is read as a
     * BaseBeanListRsp of String.
     */
    String UOLOADFILES = "appuploadfiles";
    String LOGIN = "api/user/login";
    String LOGINPG = "loginpg";//登录接口

    //    注册
    @FormUrlEncoded
    @POST(URL + "/api/user/userRegister")
    Observable<BaseBeanListRsp<GetLoginListRsp>> userRegister(@Query("phone") String phone, @Field("yzm") String yzm, @Field("password") String password, @Query("culturalId") String culturalId
            , @Query("type") int type);

    // 登录接口（loginpg）
    @GET(URL + "/" + LOGINPG)
    Observable<BaseBeanListRsp<GetLoginListRsp>> loginpg(@Query("userName") String phone, @Query("passWord") String password);


    //    查询登录接口
    @FormUrlEncoded
    @POST(URL + "/" + LOGIN)
    Observable<BaseBeanListRsp<GetLoginListRsp>> login(@Query("phone") String phone, @Field("password") String password, @Query("type") int type);

    //    微信登录接口
    @POST(URL + "/api/admin/wx/login")
    Observable<BaseBeanListRsp<GetLoginListRsp>> wxlogin(@Query("openid") String openid);


    //    发送短信接口
    @POST(URL + "/api/user/sendSMS")
    Observable<BaseBeanList2Rsp<GetLoginListRsp>> sendSMS(@Query("phone") String phone);

    //    查询未读消息数接口
    @POST(URL + "/api/message/userNoReadMsgCount")
    Observable<BaseBeanListRsp<GetObjectRsp>> userNoReadMsgCount(@Query("userId") String userId);


    //    修改密码接口
    @FormUrlEncoded
    @POST(URL + "/api/user/updatePassword")
    Observable<BaseBeanListRsp<GetObjectRsp>> updatePassword(@Query("id") String userId, @Query("phone") String phone, @Field("yzm") String code, @Field("password") String password);


    //    获取指定用户信息接口
    @POST(URL + "/api/user/getAppUserById")
    Observable<BaseBeanListRsp<GetLoginListRsp>> getAppUserById(@Query("id") String userId);


    //    api/index/findListBySearch查询列表接口 type类型  分页页数 page
    @POST(URL + "/api/index/findListBySearch")
    Observable<BaseBeanListRsp<GetCollectListRsp>> indexfindListBySearch(@Query("searchName") String searchName, @Query("type") String type,
                                                                         @Query("lng") String lng, @Query("lat") String lat, @Query("page") String page);

    //    api/index/findListBySearch查询列表接口
    @POST(URL + "/api/index/findListBySearch")
    Observable<BaseBeanListRsp<GetSearchListRsp>> indexfindList2BySearch(@Query("searchName") String searchName, @Query("type") String type,
                                                                         @Query("lng") String lng, @Query("lat") String lat, @Query("page") String page);


    //    查询收藏列表接口
    @POST(URL + "/api/collection/findListBySearch")
    Observable<BaseBeanListRsp<GetCollectListRsp>> collectionfindListBySearch(@Query("userId") String userId, @Query("type") String type, @Query("lng") String lng
            , @Query("lat") String lat, @Query("page") String page);

    /**
     * Sends the same POST, with the same path and the same five query keys, as
     * collectionfindListBySearch. Only the declared response type differs: GetSearchListRsp
     * instead of GetCollectListRsp. The converter therefore maps an identical request's reply into
     * a different bean. Java allows both methods because their names differ, even though their
     * parameter lists match. A caller picks a method by the bean it wants to bind, and any change
     * to the endpoint's parameters has to be made in both declarations. The same pairing pattern
     * appears for findListBySearch on the index, for shop and goods files, and for confirmOrder.
     */
    @POST(URL + "/api/collection/findListBySearch")
    Observable<BaseBeanListRsp<GetSearchListRsp>> collectionfindListBySearch2(@Query("userId") String userId, @Query("type") String type, @Query("lng") String lng
            , @Query("lat") String lat, @Query("page") String page);

    //    修改用户信息接口
    @POST(URL + "/api/user/updateUserInfo")
    Observable<BaseBeanListRsp<GetLoginListRsp>> updateUserInfo(@QueryMap Map<String, String> params);


    //    小侠协议接口
    @POST(URL + "/api/ylHelp/findXiaoXiaAgreement")
    Observable<BaseBeanListRsp<GetServersRsp>> findXiaoXiaAgreement();

    //    查看协议接口
    @POST(URL + "/api/ylHelp/findServiceAgreement")
    Observable<BaseBeanListRsp<GetServersRsp>> findServiceAgreement();

    //   保存意见
    @POST(URL + "/api/ylHelp/saveSuggestion")
    Observable<BaseBeanListRsp<GetObjectRsp>> saveSuggestion(@Query("content") String content, @Query("fileType") String fileType, @Query("photos") List<String> imgPath, @Query("contact") String contact);


    //    退出登录接口
    @POST(URL + "/api/user/logout")
    Observable<BaseBeanListRsp<GetObjectRsp>> logout(@Query("id") String userId);


    //    常见问题接口
    @POST(URL + "/api/ylHelp/findFAQInfo")
    Observable<BaseBeanListRsp<GetFAQinfoRsp>> findFAQInfo();

    //查询养老院列表接口
    @POST(URL + "/api/nursingHome/findListBySearch")
    Observable<BaseBeanListRsp<GetYanglaolistRsp>> nursingHomeBySearch(@QueryMap Map<String, String> param);

    // 上传文件接口
    @POST(URL + "/" + UOLOADFILES)
    Observable<BaseBeanListRsp<String>> uploadfiles2(@Body MultipartBody object1);

    @POST(URL + "/api/baseData/uploadImg")
    Observable<List<String>> uploadfiles(@Body MultipartBody object1);


    //    查看标签接口
    @POST(URL + "/api/baseData/findShopTagList")
    Observable<BaseBeanList2Rsp<GetshaixuanRsp>> findShopTagList(@Query("shopTypeId") String shopTypeId);

    //查询二级banner接口
    @POST(URL + "/api/baseData/findLevelTwoBanner")
    Observable<BaseBeanList2Rsp<GetBannerListRsp>> findLevelTwoBanner(@Query("type") int type);

    //    养老院详情api/nursingHome/findById
    @POST(URL + "/api/nursingHome/findById")
    Observable<BaseBeanListRsp<GetNurseDetailRsp>> nursingHomefindById(@Query("id") String id);

    //    护理员详情api/nurse/findById
    @POST(URL + "/api/nurse/findById")
    Observable<BaseBeanListRsp<GetNurseDetailRsp>> findById(@Query("id") String id);


    //    查看个人页面接口
    @POST(URL + "/api/user/findPersonPage")
    Observable<BaseBeanListRsp<GetLoginListRsp>> findPersonPage(@Query("id") String shopTypeId, @Query("activeId") String activeId);


    //    保存图片接口
    @POST(URL + "/api/baseData/uploadImg")
    @Multipart
    Observable<List<String>> uploadImg(@Part MultipartBody.Part multipartFile);


    //    api/baseData/findSignRule签到规则接口
    @POST(URL + "/api/baseData/findSignRule")
    Observable<BaseBeanListRsp<GetSignDetailRsp>> findSignRule();

    //    api/user/findSignDataById  查看签到信息接口
    @POST(URL + "/api/user/findSignDataById")
    Observable<BaseBeanListRsp<GetSignDetailRsp>> findSignDataById(@Query("id") String shopTypeId);

    //    签到接口
    @POST(URL + "/api/user/userSign")
    Observable<BaseBeanListRsp<GetSignDetailRsp>> userSign(@Query("id") String id);


    //    查看开启页面接口
    @POST(URL + "/api/baseData/findAllBanner")
    Observable<BaseBeanList2Rsp<GetBannerListRsp>> findAllBanner();


    //   查询信息类型接口
    @POST(URL + "/api/baseData/findAllInfoType ")
    Observable<BaseBeanList2Rsp<GetBannerListRsp>> findAllInfoType();


    //    获取默认文化接口
    @POST(URL + "/api/user/getDefaultCultural")
    Observable<BaseBeanListRsp<String>> getDefaultCultural();


    //    查询文化视频内容接口
    @POST(URL + "/api/baseData/fundCulturaById")
    Observable<BaseBeanListRsp<GetCultureRsp>> fundCulturaById(@Query("id") String id);


    //查询护理员列表接口
    @POST(URL + "/api/nurse/findListBySearch")
    Observable<BaseBeanListRsp<GetNurseSearchListRsp>> findListBySearch(@QueryMap Map<String, String> param);


    //获取地址级联接口
    @POST(URL + "/api/baseData/findAreaByPId")
    Observable<BaseBeanList2Rsp<GetNearListRsp>> findAreaByPId(@Query("pid") String shopTypeId);


    //    查询商家的类型服务接口
    @POST(URL + "/api/shopType/findByParentId")
    Observable<BaseBeanList2Rsp<GetNearListRsp>> findByParentId(@Query("parentId") String shopTypeId);

    //    查询一级商品类型接口
    @POST(URL + "/api/shopType/findLevelOneGoodType")
    Observable<BaseBeanList2Rsp<GetLevelOneListRsp>> findLevelOneGoodType();

    //查看当前的地址
    @POST(URL + "/api/baseData/findNearAreaByName")
    Observable<BaseBeanList2Rsp<GetNearListRsp>> findNearAreaByName(@Query("areaName") String areaName);


    //排序接口
    @POST(URL + "/api/baseData/findSortTypeListByShopTypeId")
    Observable<BaseBeanList2Rsp<GetNearListRsp>> findSortTypeListByShopTypeId(@Query("shopTypeId") String shopTypeId);


    //商家主页接口
    @POST(URL + "/api/shop/findById")
    Observable<BaseBeanListRsp<GetBusnissDetaiRsp>> findById(@Query("id") String shopId, @Query("userId") String userId, @Query("pageType") String pageType);

    //商城商家主页接口
    @POST(URL + "/api/shop/findById")
    Observable<BaseBeanListRsp<GetMarketDetaiRsp>> marketfindById(@Query("id") String shopId, @Query("userId") String userId, @Query("pageType") String pageType);

    //查看图片api/shop/findShopFile   type   shopId
    @POST(URL + "/api/shop/findShopFile")
    Observable<BaseBeanList2Rsp<GetupphotoRsp>> findShopFile(@Query("type") String type, @Query("shopId") String shopId);

    /**
     * Twin of findShopFile. It sends the same POST to the shop-file path with the same type and
     * shopId query keys. Only the response bean differs: GetPhotoAlbumRsp instead of
     * GetupphotoRsp. The same reply is converted into whichever of the two beans the caller chose.
     * Both results come in the BaseBeanList2Rsp envelope rather than BaseBeanListRsp, so code that
     * reads the envelope must use the list-2 form. Any change to the query keys of the shop-file
     * endpoint has to be made in both methods.
     */
    @POST(URL + "/api/shop/findShopFile")
    Observable<BaseBeanList2Rsp<GetPhotoAlbumRsp>> findShopFile2(@Query("type") String type, @Query("shopId") String shopId);

    //    查询商品文件接口
    @POST(URL + "/api/goods/findGoodsFile")
    Observable<BaseBeanList2Rsp<GetupphotoRsp>> findGoodsFile(@Query("type") String type, @Query("goodsId") String shopId);

    /**
     * Twin of findGoodsFile, sending the same request and converting the reply into
     * GetPhotoAlbumRsp instead of GetupphotoRsp. The second argument is sent under the query key
     * goodsId, whatever its Java parameter name. A caller should pass the goods identifier there,
     * as the annotation, not the parameter name, sets the key that reaches the server. Like the
     * shop-file pair above, both goods-file methods use the BaseBeanList2Rsp envelope. Any change
     * to this endpoint's parameters has to be made in both declarations.
     */
    @POST(URL + "/api/goods/findGoodsFile")
    Observable<BaseBeanList2Rsp<GetPhotoAlbumRsp>> findGoodsFile2(@Query("type") String type, @Query("goodsId") String shopId);


    //    查询商品时段    api/goods/findSetTimesByGoodsId  goodsId
    @POST(URL + "/api/goods/findSetTimesByGoodsId")
    Observable<BaseBeanList2Rsp<GetBusnissTimeRsp>> findSetTimesByGoodsId(@Query("goodsId") String goodsId);


    //查询活动作品api/activityWork/findListBySearch
    @POST(URL + "/api/activityWork/findListBySearch")
    Observable<BaseBeanListRsp<GetCloudListRsp>> activityWork(@QueryMap Map<String, String> param);

    //查询活动列表 api/activity/findListBySearch
    @POST(URL + "/api/activity/findListBySearch")
    Observable<BaseBeanListRsp<GetCloudListRsp>> activityfindListBySearch(@QueryMap Map<String, String> param);

    //查询活动详情 api/activity/findById
    @POST(URL + "/api/activity/findById")
    Observable<BaseBeanListRsp<GetCloudListRsp.DataBean>> activitywelfare(@Query("id") String id, @Query("userId") String userId);

    //查询作品详情api/activityWork/findById
    @POST(URL + "/api/activityWork/findById")
    Observable<BaseBeanListRsp<GetSquarDetailRsp>> activityWork(@Query("id") String shopId);

    //    活动作品投票接口
    @POST(URL + "/api/activityWork/activityVote")
    Observable<BaseBeanListRsp<GetObjectRsp>> activityVote(@QueryMap Map<String, String> param);


    //api/activityWork/userRegister报名接口
    @POST(URL + "/api/activityWork/userRegister ")
    Observable<BaseBeanListRsp<GetObjectRsp>> activityuserRegister(@QueryMap Map<String, String> param, @Query("imgPath") List<String> imgPath);

    //api/activityWork/updateWorks修改作品
    @POST(URL + "/api/activityWork/updateWorks ")
    Observable<BaseBeanListRsp<GetObjectRsp>> updateWorks(@QueryMap Map<String, String> param, @Query("imgPath") List<String> imgPath);


    //api/user/userPayQrCodeInfo  // 查看二维码内容和角色 id: ''
    @POST(URL + "/api/user/userPayQrCodeInfo")
    Observable<BaseBeanListRsp<GetQRcodeRsp>> userPayQrCodeInfo(@Query("id") String id);

    //获取默认提现规则
    @POST(URL + "/api/baseData/withdrawalwRule")
    Observable<BaseBeanListRsp<GetObjectRsp>> withdrawalwRule();

    //用户提现接口
//    api/payRecord/userWithdrawal userId: '', openid: '',   amount: ''
    @POST(URL + "/api/payRecord/userWithdrawal")
    Observable<BaseBeanListRsp<GetObjectRsp>> userWithdrawal(@Query("userId") String id, @Query("openid") String openid, @Query("amount") String amount);


    //查询商家列表 api/shop/findListBySearch
    @POST(URL + "/api/shop/findListBySearch")
    Observable<BaseBeanListRsp<GetShopSearchListRsp>> shopfindListBySearch(@QueryMap Map<String, String> param);


    //查询关注api/userFollow/findUserFollow  userId   page
    @POST(URL + "/api/userFollow/findUserFollow")
    Observable<BaseBeanListRsp<GetFansRsp>> findUserFollow(@Query("userId") String userId, @Query("page") String page);

    //查询粉丝  api/userFollow/findUserFans userId  和页数 page
    @POST(URL + "/api/userFollow/findUserFans")
    Observable<BaseBeanListRsp<GetFansRsp>> findUserFans(@Query("userId") String userId, @Query("page") String page);

    //关注/取关
//    api/userFollow/followUser userId: '',     followUserId: ''
    @POST(URL + "/api/userFollow/followUser")
    Observable<BaseBeanListRsp<GetObjectRsp>> followUser(@Query("userId") String userId, @Query("followUserId") String followUserId);

    //查询商品列表api/goods/findListBySearch
    @POST(URL + "/api/goods/findListBySearch")
    Observable<BaseBeanListRsp<GetSearchListRsp>> goodsfindListBySearch(@Query("shopId") String userId, @Query("userId") String searchName, @Query("page") int page);


    //商品详情接口
    @POST(URL + "/api/goods/findById")
    Observable<BaseBeanListRsp<GetBusnissDetaiRsp>> goodsfindById(@Query("id") String shopId, @Query("userId") String userId);


    //    查询信息列表    api/info/findListBySearch
    @POST(URL + "/api/info/findListBySearch")
    Observable<BaseBeanListRsp<GetSearchListRsp>> findListBySearch(@Query("indexStatus") int id, @Query("infoTypeId") String activeId, @Query("page") int page);

    //    按名称搜索信息列表    api/info/findListBySearch
    @POST(URL + "/api/info/findListBySearch")
    Observable<BaseBeanListRsp<GetSearchListRsp>> findListBySearchfuju(@Query("searchName") String searchName, @Query("page") int page);

    //    查询信息列表    api/info/findListBySearchQfj
    @POST(URL + "/api/info/findListBySearchQfj")
    Observable<BaseBeanList2Rsp<GetQfjListRsp>> findListBySearchQfj();


    //查询消息详情
    @POST(URL + "/api/info/findById")
    Observable<BaseBeanListRsp<GetMessageDetailRsp>> infofindById(@Query("id") String id, @Query("activeUserId") String backLogId);

    //    查询购物车列表    api/shoppingCart/findListBySearch
    @POST(URL + "/api/shoppingCart/findListBySearch")
    Observable<BaseBeanListRsp<GetShopCarListRsp>> findListBySearch(@Query("userId") String id, @Query("page") String activeId);

    //    删除    api/shoppingCart/deleteById
    @POST(URL + "/api/shoppingCart/deleteById")
    Observable<BaseBeanListRsp<GetObjectRsp>> deleteById(@Query("userId") String id, @Query("id") String activeId);


    //    报名api/shoppingCart/saveOrUpdateShoppingCart
    @POST(URL + "/api/shoppingCart/saveOrUpdateShoppingCart")
    Observable<BaseBeanListRsp<GetObjectRsp>> saveOrUpdateShoppingCart(@QueryMap Map<String, String> param);

    /**
     * 查询商品评论接口
     */

    @POST(URL + "/api/goodsComment/findListBySearch")
    Observable<BaseBeanListRsp<GetCommentListRsp>> goodsCommentList(@QueryMap Map<String, String> param);

    //查询国内城市接口

    @POST(URL + "/api/baseData/findTravelAreaInland ")
    Observable<BaseBeanList2Rsp<GetTravelChoiceRsp>> findTravelAreaInland();

    //查询国外的城市接口

    @POST(URL + "/api/baseData/findTravelAreaForeign")
    Observable<BaseBeanList2Rsp<GetTravelChoiceRsp>> findTravelAreaForeign();


    //查看商家分类/api/shopType/findByParentId
    @POST(URL + "/api/shopType/findByParentId")
    Observable<BaseBeanList2Rsp<GetTravelChoiceRsp>> travelfindByParentId(@Query("parentId") String shopTypeId);


    //确认订单api/orderInfo/confirmOrder
    @POST(URL + "/api/orderInfo/confirmOrder")
    Observable<BaseBeanListRsp<GetEnterOrderRsp>> confirmOrder(@Query("userId") String orderType, @Query("goodsIds") String userId, @Query("type") String goodsId);

    /**
     * Sends the same confirmOrder request as confirmOrder, but parses the reply into
     * GetTravelEnterOrderRsp instead of GetEnterOrderRsp. The query keys, not the Java parameter
     * names, decide what reaches the server. The first argument goes out as userId, the second as
     * goodsIds and the third as type. For example, confirmOrder2("12", "7,9", "2") sends
     * userId=12, goodsIds=7,9 and type=2. Callers should order their arguments by these keys. Any
     * change to the three keys must be mirrored in confirmOrder.
     */
    @POST(URL + "/api/orderInfo/confirmOrder")
    Observable<BaseBeanListRsp<GetTravelEnterOrderRsp>> confirmOrder2(@Query("userId") String orderType, @Query("goodsIds") String userId, @Query("type") String goodsId);


    //    创建订单接口api/orderInfo/createOrder
    @POST(URL + "/api/orderInfo/createOrder")
    Observable<BaseBeanListRsp<GetCreateOrderRsp>> createOrder(@QueryMap Map<String, String> param);


    //api/orderInfo/findListBySearch查询订单列表 userId: '',orderStatus:""  page
    @POST(URL + "/api/orderInfo/findListBySearch")
    Observable<BaseBeanListRsp<GetOrderListRsp>> orderInfoList(@Query("userId") String userId, @Query("orderStatus") String orderStatus, @Query("page") String page);

    //取消订单接口  api/orderInfo/cancelOrderById   id: ''
    @POST(URL + "/api/orderInfo/cancelOrderById")
    Observable<BaseBeanListRsp<GetObjectRsp>> cancelOrderById(@Query("id") String userId);

    //删除订单接口   api/orderInfo/deleteOrderById

    @POST(URL + "/api/orderInfo/deleteOrderById")
    Observable<BaseBeanList2Rsp<GetObjectRsp>> deleteOrderById(@Query("id") String userId);

    //查看订单详情接口api/orderInfo/findById id: ''
    @POST(URL + "/api/orderInfo/findById")
    Observable<BaseBeanListRsp<GetOrderDetailRsp>> orderInfo(@Query("id") String userId);

    //查看支付二维码接口 api/orderInfo/userScanQrCode   userId: '', orderNo: ''
    @POST(URL + "/api/orderInfo/userScanQrCode")
    Observable<BaseBeanListRsp<GetOrderInfoRsp>> userScanQrCode(@Query("userId") String userId, @Query("orderNo") String orderNo, @Query("type") String type);

    //    广场点赞接口   api/community/addLikeNumber
    @POST(URL + "/api/community/addLikeNumber")
    Observable<BaseBeanList2Rsp<GetObjectRsp>> addLikeNumber(@Query("userId") String userId, @Query("communityId") String communityId);

    //信息点赞接口
    @POST(URL + "/api/info/addLikeNumber")
    Observable<BaseBeanList2Rsp<GetObjectRsp>> infoaddLikeNumber(@Query("userId") String userId, @Query("infoId") String infoId);


    //    查看评论接口 api/infoComment/findListBySearch
    @POST(URL + "/api/infoComment/findListBySearch")
    Observable<BaseBeanListRsp<GetInfoCommentRsp>> infoComment(@Query("infoId") String userId, @Query("page") String page);

    //保存评论 api/infoComment/saveInfoComment
    @POST(URL + "/api/infoComment/saveInfoComment")
    Observable<BaseBeanListRsp<GetObjectRsp>> saveInfoComment(@Query("infoId") String userId, @Query("commentUserId") String page, @Query("msg") String userId2);

    //    微信绑定注册接口
    @FormUrlEncoded
    @POST(URL + "/api/admin/wx/userRegister  ")
    Observable<BaseBeanListRsp<GetLoginListRsp>> wxuserRegister(@Query("phone") String userId, @Query("headImg") String page, @Query("openid") String userId2, @Query("userName") String userId3, @Field("yzm") String userId4, @Query("culturalId") String code);


    //    发布广场动态接口 api/community/saveCommunityDynamic
    @POST(URL + "/api/community/saveCommunityDynamic")
    Observable<BaseBeanListRsp<GetObjectRsp>> saveCommunityDynamic(@Query("userId") String userId, @Query("content") String id, @Query("fileType") String type, @Query("areaName") String areaName, @Query("videoPath") String videoPath, @Query("photos") List<String> imgPath);

    //id查看广场详情
    @POST(URL + "/api/community/findById ")
    Observable<BaseBeanListRsp<GetCommunityDetaiRsp>> communityfindById(@Query("id") String activeId, @Query("activeId") String userId);

    //    查看广场详情列表
    @POST(URL + "/api/community/findListBySearch")
    Observable<BaseBeanListRsp<GetCommunityListRsp>> communityfindListBySearch(@QueryMap Map<String, String> param);

    //    商城需求接口
    @POST(URL + "/api/qualityShop/findQualityShopType")
    Observable<BaseBeanList2Rsp<GetBannerListRsp>> findQualityShopType();

    //    查询信息列表接口（商城列表）
    @POST(URL + "/api/qualityShop/findListBySearchQualityShop")
    Observable<BaseBeanListRsp<GetCollectListRsp>> findListBySearchQualityShop(@Query("userId") String userId, @Query("searchName") String searchName, @Query("shopTypeId") String shopTypeId, @Query("lng") String lng, @Query("lat") String lat, @Query("sort") String sort, @Query("page") String page);

    //申请退款列表
//    api/baseData/findRefundTypeList
    @POST(URL + "/api/baseData/findRefundTypeList")
    Observable<BaseBeanList2Rsp<GetObjectRsp>> findRefundTypeList();

    //    申请退款接口
//    id: '',  // 订单id
//    refundTypeId: '', // 理由
//    remark: '' // 备注
    @POST(URL + "/api/orderInfo/applyRefund")
    Observable<BaseBeanListRsp<GetObjectRsp>> applyRefund(@Query("id") String orderNo, @Query("refundTypeId") String value, @Query("remark") String photos);

    //评论接口 /api/orderInfo/orderComment   id: '',  // 订单id userId:""   score:''
    @POST(URL + "/api/orderInfo/orderComment")
    Observable<BaseBeanListRsp<GetObjectRsp>> orderComment(@Query("id") String userId, @Query("userId") String orderNo, @Query("score") String value, @Query("remark") String photos);


    //    获取积分列表接口
    @POST(URL + "/api/userScore/findListBySearch")
    Observable<BaseBeanListRsp<GetScoresListRsp>> findScoreListBySearch(@Query("userId") String userId, @Query("scoreType") String orderNo, @Query("page") String value);

    //    获取积分兑换福豆接口
//    id:''
//    blessCode: '', // 福豆数量
    @POST(URL + "/api/userScore/exchangeBlessCode")
    Observable<BaseBeanListRsp<GetObjectRsp>> exchangeBlessCode(@Query("id") String userId, @Query("blessCode") String orderNo);

    //查看赠送的用户信息/api/userScore/findBlessCodeGiving
//    activeUserId
//    userId
    @POST(URL + "/api/userScore/findBlessCodeGiving")
    Observable<BaseBeanListRsp<GetObjectRsp>> findBlessCodeGiving(@Query("activeUserId") String activeId, @Query("userId") String userId);

    //赠送福豆/api/userScore/giveBlessCode
//    activeUserId: '', // 当前登录用户id
//    userId: '', // 赠送用户id
//    blessCode: '', // 赠送福豆数量
//    remark: '' // 备注
    @POST(URL + "/api/userScore/giveBlessCode")
    Observable<BaseBeanListRsp<GetObjectRsp>> giveBlessCode(@Query("activeUserId") String id, @Query("userId") String orderNo, @Query("blessCode") String px, @Query("remark") String gx);

    //    api/userPhoto/findUserPhotoAlbum
    @POST(URL + "/api/userPhoto/findUserPhotoAlbum")
    Observable<BaseBeanList2Rsp<GetPhotoAlbumRsp>> findUserPhotoAlbum(@Query("userId") String userId);

    //userId:''
//    photoAlbumId  相册id
    @POST(URL + "/api/userPhoto/findUserPhoto")
    Observable<BaseBeanList2Rsp<GetupphotoRsp>> findUserPhoto(@Query("userId") String userId, @Query("photoAlbumId") String photoAlbumId);

    //保存或修改相册图片接口
//    userId:'',photoAlbumId  相册id  path图片路径
    @POST(URL + "/api/userPhoto/saveOrUpdatePhoto")
    Observable<BaseBeanListRsp<GetupphotoRsp>> saveOrUpdatePhoto(@Query("id") String userId, @Query("userId") String orderNo, @Query("photoAlbumId") String value, @Query("path") List<String> photos);

    //查看相册视频接口 /api/userPhoto/findUserVideo   userId: '',
    @POST(URL + "/api/userPhoto/findUserVideo")
    Observable<BaseBeanList2Rsp<GetPhotoAlbumRsp>> findUserVideo(@Query("userId") String id);

    //保存或修改相册  /api/userPhoto/saveOrUpdatePhotoAlbum
//    userId:'',  title:'',    type:''
    @POST(URL + "/api/userPhoto/saveOrUpdatePhotoAlbum")
    Observable<BaseBeanListRsp<GetPhotoAlbumRsp>> saveOrUpdatePhotoAlbum(@Query("id") String id, @Query("userId") String orderNo, @Query("title") String value, @Query("type") String photos);


//    删除个人中心的相册接口
//            api/userPhoto/deletePhotoAlbumById
//    id

    @POST(URL + "/api/userPhoto/deletePhotoAlbumById")
    Observable<BaseBeanListRsp<GetObjectRsp>> deletePhotoAlbumById(@Query("id") String id);


//保存或修改相册视频接口
//    userId: '',
//    path: '',   // 视频路径
//    title: '',   // 视频主题
    @POST(URL + "/api/userPhoto/saveOrUpdateUserVideo ")
    Observable<BaseBeanListRsp<GetupphotoRsp>> saveOrUpdateUserVideo(@Query("id") String id, @Query("userId") String orderNo, @Query("title") String title, @Query("path") String value);

    //    api/userPhoto/deletePhotoById
    @POST(URL + "/api/userPhoto/deletePhotoById")
    Observable<BaseBeanListRsp<GetObjectRsp>> deletePhotoById(@Query("id") String id);

    //删除视频接口/api/userPhoto/deleteUserVideoById   id
    @POST(URL + "/api/userPhoto/deleteUserVideoById")
    Observable<BaseBeanListRsp<GetObjectRsp>> deleteUserVideoById(@Query("id") String id);


    //    下载文件接口
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);


//    保存广场评论  api/communityComment/saveCommunityComment
//            communityId  广场id   和  commentUserId  评论人id    和   msg评论内容
    @POST(URL + "/api/communityComment/saveCommunityComment")
    Observable<BaseBeanListRsp<GetObjectRsp>> saveCommunityComment(@Query("communityId") String userId, @Query("commentUserId") String content, @Query("msg") String pid);


    @Multipart
    @POST(URL + "/api/baseData/uploadVideo")
    Observable<String> uploadVideo(@Part MultipartBody.Part multipartFile);

    //删除广场   api/community/deleteCommunityDynamic communityId: ''
    @POST(URL + "/api/community/deleteCommunityDynamic")
    Observable<BaseBeanListRsp<GetObjectRsp>> deleteCommunityDynamic(@Query("communityId") String content);


    //查看系统消息详情接口 api/message/findById
    @POST(URL + "/api/message/findById")
    Observable<BaseBeanListRsp<GetMessageDetailRsp>> messagefindById(@Query("id") String content);


    //查询公告    api/message/findListBySearch  page
//    userId
    @POST(URL + "/api/message/findListBySearch")
    Observable<BaseBeanListRsp<GetMessageListRsp>> messagefindListBySearch(@Query("userId") String orderNo, @Query("page") String value);

    //    api/message/userReadMsg
//    查看系统消息是否已读接口 参数userMsgId
    @POST(URL + "/api/message/userReadMsg ")
    Observable<BaseBeanListRsp<GetObjectRsp>> userReadMsg(@Query("userMsgId") String userMsgId);


    //收藏或取消收藏 api/collection/saveCollection
    @POST(URL + "/api/collection/saveCollection ")
    Observable<BaseBeanListRsp<String>> saveCollection(@Query("userId") String userId, @Query("type") String type, @Query("bissId") String bissId, @Query("isCollection") String content);

    //查询用户中奖列表 api/winnig/getUserWin
    @POST(URL + "/api/winnig/getUserWin")
    Observable<BaseBeanListRsp<GetMessageListRsp>> getUserWin(@Query("userId") String delivery, @Query("status") String deliver, @Query("page") String status);

    //    api/winnig/getWinInfo winId:''
    @POST(URL + "/api/winnig/getWinInfo")
    Observable<BaseBeanListRsp<GetMessageListRsp.DataBean>> getWinInfo(@Query("winId") String deliver);

    //api/welfare/findById
//    welfareId:''
    @POST(URL + "/api/welfare/findById")
    Observable<BaseBeanListRsp<GetMessageListRsp.DataBean>> welfare(@Query("welfareId") String deliver);

    //     api/welfare/findAllWelfare page

    @POST(URL + "/api/welfare/findAllWelfare")
    Observable<BaseBeanListRsp<GetFulisheListRsp>> findAllWelfare(@QueryMap Map<String, String> param);

    //    微信支付接口
    @POST(URL + "/api/admin/wx/wxPay")
    Observable<BaseBeanListRsp<GetWxPayRsp>> wxPay(@Query("money") String qrValue, @Query("balance") String payWay, @Query("userId") String payName, @Query("payType") String payImg, @Query("orderId") String orderId);

    //    微信支付充值福豆
    @POST(URL + "/api/admin/wx/wxPay")
    Observable<BaseBeanListRsp<GetWxPayRsp>> wxPayfudou(@Query("money") String qrValue, @Query("userId") String payName, @Query("payType") String payImg, @Query("blessCode") String orderId);


    //    用户余额支付api/orderInfo/payByUserBalance orderNo: ''
    @POST(URL + "/api/orderInfo/payByUserBalance")
    Observable<BaseBeanListRsp<String>> payByUserBalance(@Query("orderNo") String orderno);

    //    api/alipay/getAliPayOrderStr       // 支付宝支付
    @POST(URL + "/api/alipay/getAliPayOrderStr")
    Observable<BaseBeanListRsp<String>> getAliPayOrderStr(@Query("balance") String user_id, @Query("orderNo") String money);

    //    api/alipay/getAliPayOrderStrBlessCode // 支付宝充值福豆
    @POST(URL + "/api/alipay/getAliPayOrderStrBlessCode")
    Observable<BaseBeanListRsp<String>> getAliPayOrderStrBlessCode(@Query("userId") String user_id, @Query("blessCode") String money);

}
