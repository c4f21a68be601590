package kr.co.tallador.app.search;

import kr.co.tallador.app.R;
import kr.co.tallador.app.search.model.SearchMap;

/**
 * 연료 선택. 변속기 선택과 같은 화면 동작에 SearchMap.fuel 을 씁니다.
 */
public class SearchFuelActivity extends SearchGearActivity {

    /**
     * Only the layout and the stored field differ from the gear screen. This layout needs the same
     * ids, and its radio labels are compared with the fuel value and saved into it.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_search_fuel;
    }

    @Override
    protected String getValue() {
        return SearchMap.getInstance().getFuel();
    }

    @Override
    protected void setValue(String value) {
        SearchMap.getInstance().setFuel(value);
    }
}
