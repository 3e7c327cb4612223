/*
 * Turns a branch's sell-menu response into the flat lists a menu screen needs.
 * loadSellMsgFromStores takes the result of a store lookup, fetches the sell data for the first
 * store and reshapes it. processSellMsg applies the same reshaping to a response that has already
 * been fetched. For each section, the reshaping merges each group header and its goods into one
 * list, collects recommended goods separately, copies group and store fields onto every good, and
 * builds an extra section for an advance menu and a discount summary string. applySellResult then
 * passes the outcome to the view or shows the error.
 */
package com.fenlavik.zyh.contract;

import app.contract.BranchView;
import app.net.api.ApiClient;
import app.common.AppUtils;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static app.common.AppUtils.isEmptyCollection;
import static app.common.AppUtils.sizeOf;

public class BranchPresenter extends BasePresenter<BranchView> {

    /**
     * Returns an ObservableSource of a single ack, so it fits a flatMap step. It blocks the
     * calling thread while the sell request runs.
     */
    public final ObservableSource<ACK<Bean.SellMsg, Void>> loadSellMsgFromStores(ACK<List<Bean.StoreMsg>, Void> ackStore) {
        ACK<Bean.SellMsg, Void> sellAck = new ACK<>();

        // A failed store lookup is passed on as a new sell ack that carries the same result flag
        // and error.
        if (!ackStore.isResult()) {
            sellAck.setResult(ackStore.isResult());
            sellAck.setError(ackStore.getError());
            return Observable.just(sellAck);
        }

        List<Bean.StoreMsg> stores = ackStore.getMsg();
        // With no stores, the ack goes out with no message; its result is whatever a new ACK holds
        // by default.
        if (isEmptyCollection(stores))
            return Observable.just(sellAck);

        // Only the first store's key is used for the sell request.
        String key = stores.get(0).store_key;

        Map<String, Object> map = CMD.SellCMD(key);
        // blockingFirst waits for the first response and replaces the placeholder ack with it.
        sellAck = ApiClient.Holder.INSTANCE.storeSell(map).blockingFirst();

        Bean.SellMsg msg = sellAck.getMsg();
        // Reshaping runs only for a successful response that has at least one section.
        if (sellAck.isResult() && msg != null && !isEmptyCollection(msg.section)) {
            for (Bean.Section section : msg.section) {

                // Every section gets the response-level ticket_msg, even a section whose store
                // list is empty.
                section.ticket_msg = msg.ticket_msg;

                if (isEmptyCollection(section.stores))
                    continue;

                // The first store with a non-empty group_menu fills the section, and the break
                // below ends the loop. Stores before it that have empty menus get group_menu set
                // to null.
                for (Bean.SectionStore store : section.stores) {
                    if (isEmptyCollection(store.group_menu)) {
                        store.group_menu = null;
                        continue;
                    }
                    //!!! 店铺单一
                    section.subName = store.name;
                    section.store_key = store.store_key;

                    List<Bean.StoreGroup> groupMenu = section.groupMenu = store.group_menu;
                    section.use_discount = store.use_discount;

                    // position is the index in goodMenu where the current group header sits,
                    // because headers and goods share one list. Groups A with two goods and B with
                    // one give [A, a1, a2, B, b1], so A.groupPosition is 0 and B.groupPosition is
                    // 3.
                    int position = 0;

                    // recommendPosition is the index in goodRecommendMenu where a recommended
                    // group's goods start. Groups A with two recommended goods and C with three
                    // give A 0 and C 2. recommendMenu holds only the groups.
                    int recommendPosition = 0;
                    //分组商品
                    for (Bean.StoreGroup group : groupMenu) {
                        group.groupPosition = position;
                        group.store_key = store.store_key;

                        // Normalizes rest_time by turning a doubled long dash into a single one
                        // and a full-width colon into an ASCII colon.
                        String restTime = group.rest_time;
                        if (restTime != null) {
                            restTime = restTime.replace("——", "—");
                            restTime = restTime.replace("：", ":");
                            group.rest_time = restTime;
                        }

                        int groupSize = sizeOf(group.menu);
                        // goodMenu is created once per section, sized for the first group, and
                        // grows as later groups are appended.
                        if (section.goodMenu == null)
                            section.goodMenu = new ArrayList<>(groupSize + 1);
                        section.goodMenu.add(group);

                        //发现推荐菜品
                        int recommSize = sizeOf(group.recommend_menu);
                        // A group adds recommendations only when its recommend flag is 1 and its
                        // recommend_menu is not empty.
                        if (group.recommend == 1 && recommSize > 0) {

                            if (section.recommendMenu == null)
                                section.recommendMenu = new ArrayList<>(3);
                            if (section.goodRecommendMenu == null)
                                section.goodRecommendMenu = new ArrayList<>(recommSize);

                            section.recommendMenu.add(group);
                            group.recommendPosition = recommendPosition;

                            for (Bean.StoreGood good : group.recommend_menu) {
                                // Store and group values are copied onto each good so a good can
                                // be shown or ordered without looking up its group.
                                good.lunch_remain = store.lunch_remain;

                                good.store_key = store.store_key;
                                good.buy_type = group.buy_type;
                                good.groupRest = group.rest;
                                good.type_name = group.type_name;
                                good.type = group.type;
                                section.goodRecommendMenu.add(good);

                                recommendPosition++;
                            }
                        }

                        // The header's slot in goodMenu counts even when the group has no goods.
                        position++;
                        if (isEmptyCollection(group.menu))
                            continue;

                        for (Bean.StoreGood good : group.menu) {
                            good.lunch_remain = store.lunch_remain;

                            good.store_key = store.store_key;
                            good.buy_type = group.buy_type;
                            good.groupRest = group.rest;
                            good.type_name = group.type_name;
                            good.type = group.type;
                            section.goodMenu.add(good);

                            position++;
                        }

                        // Once flattened, the nested lists are cleared, so goods are reached only
                        // through the section's lists.
                        group.recommend_menu = null;
                        group.menu = null;
                    }

                    // Only one store per section is used, and any later stores are ignored.
                    break;
                }
                // The section's store list is cleared after the loop, even when no store had a
                // menu.
                section.stores = null;
            }

            // An advance-menu section is built only when can_keep is 1 and advanceMenu is present.
            // The result is stored in advSection, apart from the regular sections.
            if (msg.can_keep == 1 && msg.advanceMenu != null) {
                Bean.StoreGroup group = msg.advanceMenu;
                msg.advSection = new Bean.Section();
                msg.advSection.subName = "预定菜单";
                msg.advSection.rest = group.rest;

                String restTime = group.rest_time;
                // rest_name comes from rest_time with a fixed word removed, or from rest_msg when
                // rest_time is null. This happens before the dash and colon normalization below,
                // so rest_name keeps the raw characters.
                msg.advSection.rest_name = restTime != null ?
                        restTime.replace("法定", "") :
                        group.rest_msg;

                msg.advSection.ticket_msg = msg.ticket_msg;

                // Both lists built here can be singleton lists, which cannot be modified.
                msg.advSection.groupMenu = Collections.singletonList(group);

                if (isEmptyCollection(group.menu)) {
                    // With no goods, the list holds only the header. Otherwise it holds the header
                    // followed by its goods. These goods get group fields but no store_key or
                    // lunch_remain, and the group gets no groupPosition.
                    msg.advSection.goodMenu = Collections.singletonList(group);
                } else {
                    int groupSize = sizeOf(group.menu);

                    msg.advSection.goodMenu = new ArrayList<>(groupSize + 1);
                    msg.advSection.goodMenu.add(group);
                    for (Bean.StoreGood good : group.menu) {
                        good.buy_type = group.buy_type;
                        good.groupRest = group.rest;
                        good.type_name = group.type_name;
                        good.type = group.type;
                        msg.advSection.goodMenu.add(good);
                    }
                }

                // rest_time on the group is normalized only after rest_name has been taken from
                // it.
                restTime = group.rest_time;
                if (restTime != null) {
                    restTime = restTime.replace("——", "—");
                    restTime = restTime.replace("：", ":");
                    group.rest_time = restTime;
                }
            }

            //优惠政策
            if (!isEmptyCollection(msg.MoneySub)) {
                // Each discount tier adds a phrase built from its formatted threshold and
                // reduction, followed by two spaces. Two tiers give "tier1  tier2  ", and the trim
                // below removes the trailing two spaces.
                StringBuilder discountMsg = new StringBuilder();
                for (Bean.MoneySub sub : msg.MoneySub) {
                    String total = AppUtils.formatPriceShort(sub.total_price);
                    String money = AppUtils.formatPriceShort(sub.sub_price);
                    discountMsg.append("满").append(total).append("元减").append(money).append("元  ");
                }
                if (discountMsg.length() > 2) {
                    discountMsg.setLength(discountMsg.length() - 2);
                    msg.moneySubMsg = discountMsg.toString();
                }
            }
        }

        // On success this is the fetched ack, whose message has now been reshaped in place.
        return Observable.just(sellAck);
    }

    /**
     * Same reshaping as loadSellMsgFromStores, but it makes no request and mutates and returns the
     * ack it is given. A failed ack or a null message passes through unchanged.
     */
    public final ObservableSource<ACK<Bean.SellMsg, Void>> processSellMsg(ACK<Bean.SellMsg, Void> ack) {
        Bean.SellMsg msg = ack.getMsg();

        if (!ack.isResult() || msg == null)
            return Observable.just(ack);

        if (!isEmptyCollection(msg.section)) {

            for (Bean.Section section : msg.section) {

                // As above, ticket_msg reaches every section, including those that are skipped.
                section.ticket_msg = msg.ticket_msg;

                if (isEmptyCollection(section.stores))
                    continue;

                // Takes the first store with groups, clears empty group menus it passes, and stops
                // after one store.
                for (Bean.SectionStore store : section.stores) {
                    if (AppUtils.isEmptyCollection(store.group_menu)) {
                        store.group_menu = null;
                        continue;
                    }
                    //!!! 店铺单一
                    section.subName = store.name;
                    section.store_key = store.store_key;

                    List<Bean.StoreGroup> groupMenu = section.groupMenu = store.group_menu;
                    section.use_discount = store.use_discount;

                    // Header-then-goods indexing, the same as in loadSellMsgFromStores, so
                    // groupPosition points at the header's slot.
                    int position = 0;

                    int recommendPosition = 0;
                    //分组商品
                    for (Bean.StoreGroup group : groupMenu) {
                        group.groupPosition = position;
                        group.store_key = store.store_key;

                        String restTime = group.rest_time;
                        if (restTime != null) {
                            restTime = restTime.replace("——", "—");
                            restTime = restTime.replace("：", ":");
                            group.rest_time = restTime;
                        }

                        int groupSize = sizeOf(group.menu);
                        if (section.goodMenu == null)
                            section.goodMenu = new ArrayList<>(groupSize + 1);
                        section.goodMenu.add(group);

                        //发现推荐菜品
                        int recommSize = sizeOf(group.recommend_menu);
                        // Recommended goods go into goodRecommendMenu, and recommendPosition marks
                        // where each group's run begins.
                        if (group.recommend == 1 && recommSize > 0) {

                            if (section.recommendMenu == null)
                                section.recommendMenu = new ArrayList<>(3);
                            if (section.goodRecommendMenu == null)
                                section.goodRecommendMenu = new ArrayList<>(recommSize);

                            section.recommendMenu.add(group);
                            group.recommendPosition = recommendPosition;

                            for (Bean.StoreGood good : group.recommend_menu) {
                                good.lunch_remain = store.lunch_remain;
                                good.store_key = store.store_key;
                                good.buy_type = group.buy_type;
                                good.groupRest = group.rest;
                                good.type_name = group.type_name;
                                good.type = group.type;
                                section.goodRecommendMenu.add(good);

                                recommendPosition++;
                            }
                        }

                        // The header's slot counts even when the group has no goods.
                        position++;
                        if (isEmptyCollection(group.menu))
                            continue;

                        for (Bean.StoreGood good : group.menu) {
                            good.lunch_remain = store.lunch_remain;
                            good.store_key = store.store_key;
                            good.buy_type = group.buy_type;
                            good.groupRest = group.rest;
                            good.type_name = group.type_name;
                            good.type = group.type;
                            section.goodMenu.add(good);

                            position++;
                        }

                        group.recommend_menu = null;
                        // The nested lists are cleared once their goods sit in the section's flat
                        // lists.
                        group.menu = null;
                    }

                    break;
                }
                section.stores = null;
            }

            // Builds advSection under the same conditions and rules as in loadSellMsgFromStores.
            if (msg.can_keep == 1 && msg.advanceMenu != null) {
                Bean.StoreGroup group = msg.advanceMenu;

                msg.advSection = new Bean.Section();

                msg.advSection.subName = "预定菜单";
                msg.advSection.rest = group.rest;

                String restTime = group.rest_time;
                // Taken before normalization, so it keeps the raw dash and colon characters.
                msg.advSection.rest_name = restTime != null ?
                        restTime.replace("法定", "") :
                        group.rest_msg;

                msg.advSection.ticket_msg = msg.ticket_msg;

                msg.advSection.groupMenu = Collections.singletonList(group);

                if (isEmptyCollection(group.menu)) {
                    msg.advSection.goodMenu = Collections.singletonList(group);
                } else {
                    int groupSize = sizeOf(group.menu);

                    msg.advSection.goodMenu = new ArrayList<>(groupSize + 1);
                    msg.advSection.goodMenu.add(group);
                    for (Bean.StoreGood good : group.menu) {
                        good.buy_type = group.buy_type;
                        good.groupRest = group.rest;
                        good.type_name = group.type_name;
                        good.type = group.type;
                        msg.advSection.goodMenu.add(good);
                    }
                }

                restTime = group.rest_time;
                if (restTime != null) {
                    restTime = restTime.replace("——", "—");
                    restTime = restTime.replace("：", ":");
                    group.rest_time = restTime;
                }
            }

            //优惠政策
            if (!isEmptyCollection(msg.MoneySub)) {
                // Two-space separated discount summary, with the final separator trimmed off.
                StringBuilder discountMsg = new StringBuilder();
                for (Bean.MoneySub sub : msg.MoneySub) {
                    String total = AppUtils.formatPriceShort(sub.total_price);
                    String money = AppUtils.formatPriceShort(sub.sub_price);
                    discountMsg.append("满").append(total).append("元减").append(money).append("元  ");
                }
                if (discountMsg.length() > 2) {
                    discountMsg.setLength(discountMsg.length() - 2);
                    msg.moneySubMsg = discountMsg.toString();
                }
            }

        }

        // Returns the same ack instance it received.
        return Observable.just(ack);
    }

    /**
     * Static so it can be passed as a result consumer together with its presenter. It does nothing
     * once the view is gone, passes the result flag to setLoading, and casts the message to
     * SellMsg only on success.
     */
    public static void applySellResult(BranchPresenter presenter, ACK ack) {
        BranchView view = presenter.getView();
        if (view == null)
            return;
        view.setLoading(ack.isResult());
        if (!ack.isResult())
            AppUtils.showToast(ack.getError());
        else
            view.showSellMsg((Bean.SellMsg) ack.getMsg());
    }
}
