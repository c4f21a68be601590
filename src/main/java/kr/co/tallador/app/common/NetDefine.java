package kr.co.tallador.app.common;

public interface NetDefine {
	/* 전체검색 api */
	String SEARCH_TOTAL = "api/getTotalSearch.php";

	/* 시군 해당 시 / 구 리스트 */
	String SEARCH_ZONE = "api/search_zone.php";
	
	/* 시 군 구 리스트 */
	String SEARCH_AREA = "api/search_area.php";
	
	/* 내 지역 */
	String SEARCH_MY_AREA = "api/get_myarea.php";

	/* 제조사 */
	String SEARCH_MAKER = "api/search_maker.php";
	
	/* 차종 */
	String SEARCH_SERIES = "api/search_series.php";
	 
	/* 모델 */
	String SEARCH_MODEL = "api/search_model.php";
	 
	/* 색상리스트 */
	String SEARCH_COLOR = "api/search_color.php";
	
	
	/** 앱 버전 정보 **/
	String GET_VERSION = "api/get_version.php";
	
	/** network timeout */
	public static final int NETWORK_TIMEOUT = 10 * 1000;
	
	/**
	 * Evaluated once, when NetDefine is first initialized. ObserverManager.testServer must be set
	 * before then; later changes have no effect.
	 */
	public final static String BASE_APP = initBaseApp();

	static String initBaseApp() {
		if (ObserverManager.isTestServer()) {
			// 개발 서버 주소는 설정(system property)으로: 예) stubs/server 의 대체 서버
			return System.getProperty("tallador.testServer");
		} else {
			return "https://www.autoplaza.example/app/";
		}
	}
	 
}
