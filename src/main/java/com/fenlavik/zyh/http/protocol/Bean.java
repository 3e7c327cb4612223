/*
 * Each nested class mirrors one object of a server reply. In the Parcelable ones, the protected
 * Parcel constructor must read the same fields, in the same order and of the same kinds, that
 * writeToParcel writes; otherwise every field after the first mismatch is read shifted. Nested
 * objects travel through their own CREATOR, so a SellMsg carries its sections, a Section its
 * stores, groups and goods, and a UserOrder its items. Area, Branch and StoreGroup base equality
 * on key fields, so list and set lookups find an entry by that key rather than by identity.
 */
package com.fenlavik.zyh.http.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.adapter.AbstractListAdapter;

import java.util.List;
import java.util.Objects;

/**
 * Reply data types parsed by Gson. Field names are the server's JSON keys, so renaming a field
 * changes the wire format. The types that travel in intent extras are Parcelable.
 */
public class Bean {

    /**
     * PayHelper.cacheVersion publishes instances of this on versionLiveData; the class is not
     * Parcelable.
     */
    public static class Version {
        public int type;
        public String url;
        public String version;
    }

    /**
     * history marks the copies kept in the area history; equals tells them apart from the listed
     * area, isEquals matches on the id alone.
     */
    public static class Area implements Parcelable, AbstractListAdapter.ItemEquality {
        /**
         * The key for both isEquals and equals. Two areas whose ids are both null count as
         * matching, because Objects.equals treats two nulls as equal.
         */
        public String area_id;
        public String area_name;
        /**
         * Only copyHis sets this in the code shown. Because equals and hashCode include it, a
         * history copy and the listed area with the same id are two distinct keys in a set or map.
         */
        public boolean history;

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, and copyHis needs
         * it to build a fresh area.
         */
        public Area() {
        }

        /**
         * Reads id, then name, then history as one byte, in the order writeToParcel writes them;
         * any nonzero byte reads as true.
         */
        protected Area(Parcel in) {
            area_id = in.readString();
            area_name = in.readString();
            history = in.readByte() != 0;
        }

        /**
         * Parcel and intent extras rebuild areas through this object; newArray only sizes an array
         * whose slots stay null.
         */
        public static final Creator<Area> CREATOR = new Creator<Area>() {
            @Override
            public Area createFromParcel(Parcel in) {
                return new Area(in);
            }

            @Override
            public Area[] newArray(int size) {
                return new Area[size];
            }
        };

        /**
         * Example: an area with id "21", name "X" and history false gives a copy with id "21",
         * name "X" and history true. Under equals the copy and its source are not equal, but
         * isEquals between them is true. The source is not changed.
         */
        public Area copyHis() {
            Area area = new Area();
            area.area_id = area_id;
            area.area_name = area_name;
            area.history = true;
            return area;
        }

        @Override
        public boolean isEquals(Object data) {
            // Ignores history and area_name, so a history copy and its source count as the same
            // item. An argument that is not an Area, null included, gives false.
            return data instanceof Area && Objects.equals(area_id, ((Area) data).area_id);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so an instance of a subclass never equals a
            // plain Area.
            if (o == null || getClass() != o.getClass()) return false;
            Area area = (Area) o;
            return history == area.history && Objects.equals(area_id, area.area_id);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so areas that are equal land in the
            // same hash bucket.
            return Objects.hash(area_id, history);
        }

        /**
         * Zero means no file descriptors are written into the parcel; the other Parcelable classes
         * here return it for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(area_id);
            dest.writeString(area_name);
            // A boolean is written as the byte 1 or 0, which the Parcel constructor turns back
            // into true or false.
            dest.writeByte((byte) (history ? 1 : 0));
        }
    }

    public static class Banner {
        public String name;
        public int redirect_type;
        public String url;
        public String image;
    }

    public static class Profile {
        public String title;
        public String head_image;
        public String url;
    }

    /**
     * Declares only the protected Parcel constructor, so callers outside the package and
     * subclasses have no constructor to use.
     */
    public static class BoxGood implements Parcelable {
        public String box;
        public String section;
        public int branch_type;

        /**
         * Reads box, section and branch_type in the order writeToParcel writes them.
         */
        protected BoxGood(Parcel in) {
            box = in.readString();
            section = in.readString();
            branch_type = in.readInt();
        }

        public static final Creator<BoxGood> CREATOR = new Creator<BoxGood>() {
            @Override
            public BoxGood createFromParcel(Parcel in) {
                return new BoxGood(in);
            }

            @Override
            public BoxGood[] newArray(int size) {
                return new BoxGood[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(box);
            dest.writeString(section);
            dest.writeInt(branch_type);
        }
    }

    /**
     * Branches are matched by id, so the history keeps one entry per branch whatever lastBranch
     * says.
     */
    public static class Branch {
        /**
         * The only field that equals and hashCode look at; name, address, coordinates, distance
         * and lastBranch play no part.
         */
        public String id;
        public String name;
        public String address;
        public String image;
        public String lat;
        public String lon;
        /**
         * Carried over unchanged by copyHis, as are lat and lon, which stay strings as received.
         */
        public double distance;
        public boolean lastBranch;

        /**
         * Copies every field and replaces only lastBranch. Example: copying a branch with id "7"
         * and lastBranch false, with true as the argument, gives a branch that equals its source
         * and has the same hash, so contains or remove on a list given the copy finds the source.
         */
        public Branch copyHis(boolean lastBranch) {
            Branch branch = new Branch();
            branch.id = id;
            branch.name = name;
            branch.address = address;
            branch.image = image;
            branch.lat = lat;
            branch.lon = lon;
            branch.distance = distance;
            branch.lastBranch = lastBranch;
            return branch;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Branch branch = (Branch) o;
            // Two branches whose ids are both null are equal.
            return Objects.equals(id, branch.id);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for a null id, which agrees with equals treating null ids
            // as equal.
            return Objects.hashCode(id);
        }
    }

    public static class CreateOrderGood {
        public String store_key;
        public int buy_type;
        public String type;
        public String product_code;
        /**
         * An Integer, not an int, so an absent id stays null instead of becoming 0.
         */
        public Integer id;
        public String name;
        public String price;
        public int number;
    }

    public static class CreateOrderMsg {
        public String prepayid;
        public String order_id;
        public String order_no;
        public double order_money;
        public String appPayRequest;
        public String sandBaoPayInfo;
        public int payType;
        public int buyType;
    }

    public static class MoneySub implements Parcelable {
        public double total_price;
        public double sub_price;

        /**
         * Reads total_price, then sub_price, the order writeToParcel uses. Swapping them on only
         * one side would silently exchange the two amounts, since both are doubles.
         */
        protected MoneySub(Parcel in) {
            total_price = in.readDouble();
            sub_price = in.readDouble();
        }

        /**
         * SellMsg passes this to createTypedArrayList to rebuild its MoneySub list.
         */
        public static final Creator<MoneySub> CREATOR = new Creator<MoneySub>() {
            @Override
            public MoneySub createFromParcel(Parcel in) {
                return new MoneySub(in);
            }

            @Override
            public MoneySub[] newArray(int size) {
                return new MoneySub[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(total_price);
            dest.writeDouble(sub_price);
        }
    }

    public static class OrderGood implements Parcelable {
        public String id;
        public String name;
        public String pic;
        public String box;
        public int number;
        public double goods_price;
        public double real_price;

        /**
         * Reads the seven fields in the order written: four strings, number, then goods_price and
         * real_price.
         */
        protected OrderGood(Parcel in) {
            id = in.readString();
            name = in.readString();
            pic = in.readString();
            box = in.readString();
            number = in.readInt();
            goods_price = in.readDouble();
            real_price = in.readDouble();
        }

        /**
         * UserOrder passes this to createTypedArrayList to rebuild its items.
         */
        public static final Creator<OrderGood> CREATOR = new Creator<OrderGood>() {
            @Override
            public OrderGood createFromParcel(Parcel in) {
                return new OrderGood(in);
            }

            @Override
            public OrderGood[] newArray(int size) {
                return new OrderGood[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(pic);
            dest.writeString(box);
            dest.writeInt(number);
            dest.writeDouble(goods_price);
            dest.writeDouble(real_price);
        }
    }

    /**
     * Not Parcelable, although its box3Goods list holds BoxGood entries, which are.
     */
    public static class OrderToday {
        public boolean pickNumbersHolder;
        public List<BoxGood> box3Goods;
        public List<OrderTodayGood> good;
        public String branch_address;
        public String branch_name;
        public String lat;
        public String lon;
        public String order_no;
        public String pay_time;
        public String status;
        public String order_type;
        public int take;
        public double promo_card_pay;
        public double brebate;
        public double random_discount;
        public double discount;
        public double order_amount;
        public double real_amount;
    }

    public static class OrderTodayGood {
        public String name;
        public int number;
        public double price;
        public String box;
    }

    public static class RefundType {
        public String id;
        public String text;

        /** The wheel shows an item by its toString(). */
        @Override
        public String toString() {
            // Returns text as stored, so a type with no text yields null rather than a string.
            return text;
        }
    }

    public static class Section implements Parcelable {
        public String name;
        public String subName;
        public String store_key;
        public String ticket_msg;
        public String rest_name;
        public int rest;
        public int use_discount;
        /**
         * Parceled as a byte along with the reply fields, so the selection survives a trip through
         * an intent.
         */
        public boolean isSelected;
        public List<SectionStore> stores;
        public List<StoreGroup> groupMenu;
        public List<StoreGroup> recommendMenu;
        public List<StoreHolder> goodMenu;
        public List<StoreGood> goodRecommendMenu;

        /**
         * Kept because declaring the Parcel constructor removes the implicit no-argument one.
         */
        public Section() {
        }

        /**
         * Reads the fields in the order written. Each typed list comes back through its element's
         * CREATOR, and a list written as null comes back null, not empty.
         */
        protected Section(Parcel in) {
            name = in.readString();
            subName = in.readString();
            store_key = in.readString();
            ticket_msg = in.readString();
            rest_name = in.readString();
            rest = in.readInt();
            use_discount = in.readInt();
            isSelected = in.readByte() != 0;
            stores = in.createTypedArrayList(SectionStore.CREATOR);
            groupMenu = in.createTypedArrayList(StoreGroup.CREATOR);
            recommendMenu = in.createTypedArrayList(StoreGroup.CREATOR);
            // readArrayList has no element type, so it looks up each entry's class by the name
            // writeList stored and loads that class through this loader; StoreGroup and StoreGood
            // entries are both rebuilt this way.
            goodMenu = in.readArrayList(StoreHolder.class.getClassLoader());
            goodRecommendMenu = in.createTypedArrayList(StoreGood.CREATOR);
        }

        /**
         * SellMsg also uses this, both for its section list and for advSection.
         */
        public static final Creator<Section> CREATOR = new Creator<Section>() {
            @Override
            public Section createFromParcel(Parcel in) {
                return new Section(in);
            }

            @Override
            public Section[] newArray(int size) {
                return new Section[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(subName);
            dest.writeString(store_key);
            dest.writeString(ticket_msg);
            dest.writeString(rest_name);
            dest.writeInt(rest);
            dest.writeInt(use_discount);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            // writeTypedList stores no class names, so the reader must supply the element CREATOR;
            // each typed list here must be read back with the CREATOR of the same type, in the
            // same position.
            dest.writeTypedList(stores);
            dest.writeTypedList(groupMenu);
            dest.writeTypedList(recommendMenu);
            // groups and goods are mixed here, so each entry is written with its class name
            dest.writeList(goodMenu);
            dest.writeTypedList(goodRecommendMenu);
        }
    }

    public static class SectionStore implements Parcelable {
        public String name;
        public String store_key;
        public int use_discount;
        public int lunch_remain;
        public List<StoreGroup> group_menu;

        /**
         * Reads name, store_key, use_discount and lunch_remain, then the group_menu list through
         * StoreGroup.CREATOR, the same order writeToParcel uses.
         */
        protected SectionStore(Parcel in) {
            name = in.readString();
            store_key = in.readString();
            use_discount = in.readInt();
            lunch_remain = in.readInt();
            group_menu = in.createTypedArrayList(StoreGroup.CREATOR);
        }

        public static final Creator<SectionStore> CREATOR = new Creator<SectionStore>() {
            @Override
            public SectionStore createFromParcel(Parcel in) {
                return new SectionStore(in);
            }

            @Override
            public SectionStore[] newArray(int size) {
                return new SectionStore[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(store_key);
            dest.writeInt(use_discount);
            dest.writeInt(lunch_remain);
            dest.writeTypedList(group_menu);
        }
    }

    public static class SellMsg implements Parcelable {
        public List<Section> section;
        public Section advSection;
        public StoreGroup advanceMenu;
        /**
         * This field has the same name as the MoneySub class, which is why the Parcel constructor
         * names the class in full.
         */
        public List<MoneySub> MoneySub;
        public String ticket_msg;
        public String moneySubMsg;
        public String branch_id;
        public String name;
        public String image;
        public int can_keep;

        protected SellMsg(Parcel in) {
            section = in.createTypedArrayList(Section.CREATOR);
            // readParcelable reads the class name that writeParcelable stored before the object,
            // so a null advSection or advanceMenu comes back null.
            advSection = in.readParcelable(Section.class.getClassLoader());
            advanceMenu = in.readParcelable(StoreGroup.class.getClassLoader());
            // Written as Bean.MoneySub because a bare MoneySub here would resolve to the list
            // field of that name, not to the class.
            MoneySub = in.createTypedArrayList(Bean.MoneySub.CREATOR);
            ticket_msg = in.readString();
            moneySubMsg = in.readString();
            branch_id = in.readString();
            name = in.readString();
            image = in.readString();
            can_keep = in.readInt();
        }

        public static final Creator<SellMsg> CREATOR = new Creator<SellMsg>() {
            @Override
            public SellMsg createFromParcel(Parcel in) {
                return new SellMsg(in);
            }

            @Override
            public SellMsg[] newArray(int size) {
                return new SellMsg[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(section);
            // writeParcelable writes the class name and then the object, and passes the flags on
            // unchanged.
            dest.writeParcelable(advSection, flags);
            dest.writeParcelable(advanceMenu, flags);
            dest.writeTypedList(MoneySub);
            dest.writeString(ticket_msg);
            dest.writeString(moneySubMsg);
            dest.writeString(branch_id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeInt(can_keep);
        }
    }

    /**
     * dayMsg, saveMsg and priceMsg are display texts filled in on the device.
     */
    public static class SellingTicket implements Parcelable {
        public int num;
        public double price;
        public double fee;
        public String day;
        public String condition_price;
        public boolean buy;
        public boolean use;
        public String dayMsg;
        /**
         * A CharSequence rather than a String, so these display texts can carry styling spans.
         */
        public CharSequence saveMsg;
        public CharSequence priceMsg;

        protected SellingTicket(Parcel in) {
            num = in.readInt();
            price = in.readDouble();
            fee = in.readDouble();
            day = in.readString();
            condition_price = in.readString();
            buy = in.readByte() != 0;
            use = in.readByte() != 0;
            dayMsg = in.readString();
            // Reads back the form that TextUtils.writeToParcel produced, keeping any spans that
            // are parcelable.
            saveMsg = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            priceMsg = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }

        public static final Creator<SellingTicket> CREATOR = new Creator<SellingTicket>() {
            @Override
            public SellingTicket createFromParcel(Parcel in) {
                return new SellingTicket(in);
            }

            @Override
            public SellingTicket[] newArray(int size) {
                return new SellingTicket[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(num);
            dest.writeDouble(price);
            dest.writeDouble(fee);
            dest.writeString(day);
            dest.writeString(condition_price);
            dest.writeByte((byte) (buy ? 1 : 0));
            dest.writeByte((byte) (use ? 1 : 0));
            dest.writeString(dayMsg);
            // The two CharSequences are written last and read last, in the same order: saveMsg,
            // then priceMsg.
            TextUtils.writeToParcel(saveMsg, dest, flags);
            TextUtils.writeToParcel(priceMsg, dest, flags);
        }
    }

    /**
     * Common type of the rows in a section's good menu, which mixes groups and goods.
     */
    public static abstract class StoreHolder {
    }

    public static class StoreGood extends StoreHolder implements Parcelable {
        public String store_key;
        public String type;
        public String type_name;
        public String name;
        public String content;
        public String pic;
        public String no_sell_msg;
        public String product_code;
        /**
         * An Integer, so an absent product id stays null instead of becoming 0.
         */
        public Integer product_id;
        public double price;
        public double old_price;
        public int buy_type;
        public int lunch_remain;
        public int groupRest;
        public int can_sell;
        public int remainder;

        /**
         * Reads sixteen fields in the order written: eight strings, product_id as a tagged value,
         * two doubles, then five ints.
         */
        protected StoreGood(Parcel in) {
            store_key = in.readString();
            type = in.readString();
            type_name = in.readString();
            name = in.readString();
            content = in.readString();
            pic = in.readString();
            no_sell_msg = in.readString();
            product_code = in.readString();
            // readValue and writeValue store a type tag with the value, so a null product_id
            // survives, which readInt and writeInt could not carry.
            product_id = (Integer) in.readValue(Integer.class.getClassLoader());
            price = in.readDouble();
            old_price = in.readDouble();
            buy_type = in.readInt();
            lunch_remain = in.readInt();
            groupRest = in.readInt();
            can_sell = in.readInt();
            remainder = in.readInt();
        }

        /**
         * Section and StoreGroup pass this to createTypedArrayList to rebuild their good lists.
         */
        public static final Creator<StoreGood> CREATOR = new Creator<StoreGood>() {
            @Override
            public StoreGood createFromParcel(Parcel in) {
                return new StoreGood(in);
            }

            @Override
            public StoreGood[] newArray(int size) {
                return new StoreGood[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(store_key);
            dest.writeString(type);
            dest.writeString(type_name);
            dest.writeString(name);
            dest.writeString(content);
            dest.writeString(pic);
            dest.writeString(no_sell_msg);
            dest.writeString(product_code);
            dest.writeValue(product_id);
            dest.writeDouble(price);
            dest.writeDouble(old_price);
            dest.writeInt(buy_type);
            dest.writeInt(lunch_remain);
            dest.writeInt(groupRest);
            dest.writeInt(can_sell);
            dest.writeInt(remainder);
        }
    }

    /**
     * Groups are matched by type, so a group can be looked up with any group of the same type.
     */
    public static class StoreGroup extends StoreHolder implements Parcelable {
        public String store_key;
        public String type;
        public String type_name;
        public String rest_time;
        public String rest_msg;
        /**
         * groupPosition and recommendPosition are parceled with the reply fields, so they survive
         * a trip through an intent.
         */
        public int groupPosition;
        public int recommendPosition;
        public int recommend;
        public int buy_type;
        public int rest;
        public List<StoreGood> menu;
        public List<StoreGood> recommend_menu;

        /**
         * Kept because declaring the Parcel constructor removes the implicit no-argument one.
         */
        public StoreGroup() {
        }

        /**
         * Reads five strings, then five ints, then menu and recommend_menu, both through
         * StoreGood.CREATOR.
         */
        protected StoreGroup(Parcel in) {
            store_key = in.readString();
            type = in.readString();
            type_name = in.readString();
            rest_time = in.readString();
            rest_msg = in.readString();
            groupPosition = in.readInt();
            recommendPosition = in.readInt();
            recommend = in.readInt();
            buy_type = in.readInt();
            rest = in.readInt();
            menu = in.createTypedArrayList(StoreGood.CREATOR);
            recommend_menu = in.createTypedArrayList(StoreGood.CREATOR);
        }

        public static final Creator<StoreGroup> CREATOR = new Creator<StoreGroup>() {
            @Override
            public StoreGroup createFromParcel(Parcel in) {
                return new StoreGroup(in);
            }

            @Override
            public StoreGroup[] newArray(int size) {
                return new StoreGroup[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StoreGroup group = (StoreGroup) o;
            // store_key, names, positions and menus are ignored. Example: groups of type "2" from
            // stores "a" and "b" are equal and have the same hash.
            return Objects.equals(type, group.type);
        }

        @Override
        public int hashCode() {
            // Hashes type alone, giving 0 when type is null, which agrees with equals.
            return Objects.hashCode(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(store_key);
            dest.writeString(type);
            dest.writeString(type_name);
            dest.writeString(rest_time);
            dest.writeString(rest_msg);
            dest.writeInt(groupPosition);
            dest.writeInt(recommendPosition);
            dest.writeInt(recommend);
            dest.writeInt(buy_type);
            dest.writeInt(rest);
            // menu and recommend_menu are both lists of StoreGood; they are read back in this same
            // order.
            dest.writeTypedList(menu);
            dest.writeTypedList(recommend_menu);
        }
    }

    public static class StoreMsg {
        public String store_key;
    }

    public static class Ticket implements Parcelable {
        public String name;
        public double price;
        public String e_time;
        public String condition_price;
        public String discount_card;
        public int status;

        /**
         * Reads name, price, e_time, condition_price, discount_card and status in the order
         * written; price is a double, while condition_price stays a string.
         */
        protected Ticket(Parcel in) {
            name = in.readString();
            price = in.readDouble();
            e_time = in.readString();
            condition_price = in.readString();
            discount_card = in.readString();
            status = in.readInt();
        }

        public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
            @Override
            public Ticket createFromParcel(Parcel in) {
                return new Ticket(in);
            }

            @Override
            public Ticket[] newArray(int size) {
                return new Ticket[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeDouble(price);
            dest.writeString(e_time);
            dest.writeString(condition_price);
            dest.writeString(discount_card);
            dest.writeInt(status);
        }
    }

    /**
     * PayHelper.publishTicketMsg takes the message out of an ACK holding this type and publishes
     * it on ticketLiveData.
     */
    public static class TicketMsg implements Parcelable {
        public List<Ticket> data;
        public Ticket minTicket;
        public Ticket minDateTicket;
        public boolean newUser;
        public int buy_vip;
        public int count;
        public int enableCount;
        public int discount_num;
        public String vip_condition_price;

        protected TicketMsg(Parcel in) {
            data = in.createTypedArrayList(Ticket.CREATOR);
            // minTicket and minDateTicket come back through readParcelable, so either may be null.
            minTicket = in.readParcelable(Ticket.class.getClassLoader());
            minDateTicket = in.readParcelable(Ticket.class.getClassLoader());
            newUser = in.readByte() != 0;
            buy_vip = in.readInt();
            count = in.readInt();
            enableCount = in.readInt();
            discount_num = in.readInt();
            vip_condition_price = in.readString();
        }

        public static final Creator<TicketMsg> CREATOR = new Creator<TicketMsg>() {
            @Override
            public TicketMsg createFromParcel(Parcel in) {
                return new TicketMsg(in);
            }

            @Override
            public TicketMsg[] newArray(int size) {
                return new TicketMsg[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(data);
            dest.writeParcelable(minTicket, flags);
            dest.writeParcelable(minDateTicket, flags);
            dest.writeByte((byte) (newUser ? 1 : 0));
            dest.writeInt(buy_vip);
            dest.writeInt(count);
            dest.writeInt(enableCount);
            dest.writeInt(discount_num);
            dest.writeString(vip_condition_price);
        }
    }

    /**
     * PayHelper.postUserInfo publishes instances of this on userLiveData.
     */
    public static class UserInfo {
        public String userId;
        public String phone;
        public String nickname;
        public String headimgurl;
    }

    public static class UserOrder implements Parcelable {
        public String id;
        public String name;
        public String create_time;
        public String status;
        public String branch_name;
        public String order_no;
        public String text;
        public String order_type;
        public String pay_time;
        public List<OrderGood> items;
        public int count;
        public int take;
        public int st;
        public double real_amount;
        public double order_amount;
        public double promo_card_pay;
        public double rebate;
        public double random_discount;
        public double discount;

        /**
         * Reads nineteen fields in the order written: nine strings, the items list through
         * OrderGood.CREATOR, three ints, then six doubles.
         */
        protected UserOrder(Parcel in) {
            id = in.readString();
            name = in.readString();
            create_time = in.readString();
            status = in.readString();
            branch_name = in.readString();
            order_no = in.readString();
            text = in.readString();
            order_type = in.readString();
            pay_time = in.readString();
            items = in.createTypedArrayList(OrderGood.CREATOR);
            count = in.readInt();
            take = in.readInt();
            st = in.readInt();
            real_amount = in.readDouble();
            order_amount = in.readDouble();
            promo_card_pay = in.readDouble();
            rebate = in.readDouble();
            random_discount = in.readDouble();
            discount = in.readDouble();
        }

        public static final Creator<UserOrder> CREATOR = new Creator<UserOrder>() {
            @Override
            public UserOrder createFromParcel(Parcel in) {
                return new UserOrder(in);
            }

            @Override
            public UserOrder[] newArray(int size) {
                return new UserOrder[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(create_time);
            dest.writeString(status);
            dest.writeString(branch_name);
            dest.writeString(order_no);
            dest.writeString(text);
            dest.writeString(order_type);
            dest.writeString(pay_time);
            dest.writeTypedList(items);
            dest.writeInt(count);
            dest.writeInt(take);
            dest.writeInt(st);
            dest.writeDouble(real_amount);
            dest.writeDouble(order_amount);
            dest.writeDouble(promo_card_pay);
            dest.writeDouble(rebate);
            dest.writeDouble(random_discount);
            dest.writeDouble(discount);
        }
    }
}
