/*
 * An immutable user record: every field is final and set once by the constructor. Only uniqueId,
 * email, name, gamesUserName, gamesPassword, planUniqueId and subscriptionDto can be read through
 * getters.
 */
package one.store.games.data.remote.api.dto;

/** The signed-in user, as the backend describes it (see {@code UserDtoKt.toUser}). */
public final class User {
    private final String uniqueId;
    private final String email;
    private final String name;
    /**
     * address, phone, sex, age, isVerified, androidId and versionUniqueId are stored, but no
     * getter exposes them.
     */
    private final String address;
    private final String phone;
    private final String sex;
    /**
     * age is an Integer, so it can be null, unlike isVerified, which is a plain boolean.
     */
    private final Integer age;
    private final boolean isVerified;
    private final String gamesUserName;
    private final String gamesPassword;
    private final String androidId;
    private final String versionUniqueId;
    private final String planUniqueId;
    private final SubscriptionDto subscriptionDto;

    /**
     * The arguments are taken in field order and stored as given, with no checks, so any reference
     * field may be null.
     */
    public User(String uniqueId, String email, String name, String address, String phone, String sex, Integer age,
                boolean isVerified, String gamesUserName, String gamesPassword, String androidId,
                String versionUniqueId, String planUniqueId, SubscriptionDto subscriptionDto) {
        this.uniqueId = uniqueId;
        this.email = email;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.sex = sex;
        this.age = age;
        this.isVerified = isVerified;
        this.gamesUserName = gamesUserName;
        this.gamesPassword = gamesPassword;
        this.androidId = androidId;
        this.versionUniqueId = versionUniqueId;
        this.planUniqueId = planUniqueId;
        this.subscriptionDto = subscriptionDto;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getGamesUserName() {
        return gamesUserName;
    }

    public String getGamesPassword() {
        return gamesPassword;
    }

    public String getPlanUniqueId() {
        return planUniqueId;
    }

    /**
     * Returns the subscription object as stored, with no copy.
     */
    public SubscriptionDto getSubscriptionDto() {
        return subscriptionDto;
    }
}
