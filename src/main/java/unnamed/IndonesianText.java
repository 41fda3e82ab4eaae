/*
 * Fills the shared text fields of GameText with Indonesian wording in one pass, so screens that
 * read those fields show this language afterwards. loadStrings computes nothing: it only assigns
 * string literals and new string arrays to inherited static fields, and any later loader call
 * overwrites them. RecentPartner.draw, for example, reads GameText.ago and GameText.requestBean
 * each time it draws, so the loader that ran last decides the words it shows. Each call builds
 * fresh arrays, so code still holding an earlier array reference keeps the earlier text.
 */
package unnamed;

/**
 * Declares no fields of its own; every name assigned below resolves to a static field reachable
 * from GameText, as it must to be written from a static method without qualification.
 */
public final class IndonesianText extends GameText {
    /**
     * Must run before any screen reads the text fields. Every assignment is unconditional, so a
     * second call leaves the same values in place.
     */
    public static void loadStrings() {
        deleteAccount = "Delete account";
        gemPurchaseLimitReached = "Anda membeli banyak permata hari ini. Mari kita coba lagi besok!";
        sellForRubyConfirm = "Saat menjual dengan sukses, Anda akan menerima Ruby non Gem. Apakah Anda ingin melanjutkan menyerahkan?";
        mengalatiLabel = "Mengalati";
        unlock = "Unlock";
        collectionBook = "Buku koleksi";
        moneyInsufficient = "Uang tidak";
        functionUnderMaintenance = "Fungsi dalam maintenance.";
        buyMoreGems = "Beli lebih gems";
        confirmSelectItem = "Yakin ingin memilih barang ini ?";
        tier = "Tingkat";
        shiftTo = "bergeser ke";
        luckyNumberResult = "Hasil angka keberuntungan";
        whoToChoose = "Siapa yang harus dipilih";
        notification = "Pemberitahuan";
        autoRevive = "Auto terlahir kembali";
        autoFunction = "Auto fungsi";
        permanentFusionConfirm = "Apakah kamu yakin fusion selamanya dengan muridmu? Kamu akan kehilangan muridmu dan perlengkapan semua murid, dan semua power muridmu kan ditambahkan ke potensial anda";
        permanentFusion = "Fusion selama-lamanya";
        // The trailing space here, and the spaces around activePoint and achievementPoint and
        // after downloading, belong to the text. Anything appended directly after these values
        // relies on that padding for its spacing.
        fusionDance = "Fusion dance ";
        enterFullInfo = "Masukkan informasi lengkap";
        goOn = "Terus";
        goHome = "Pulang";
        status = "Status";
        attack = "Serang";
        protect = "Lindungi";
        follow = "Ikut";
        disciple = "Murid";
        connectionFailed = "Koneksi gagal, harap coba kembali";
        // The embedded newline splits this label into two lines of text. The same pattern recurs
        // in button labels below, such as consignForGold, cancelConsign and chooseServer.
        lowGraphics = "Grafik\nrendah";
        highGraphics = "Grafik\ntinggi";
        download = "Download";
        deleteData = "Hapus data";
        deleteDataInfo = "Kamu harus manghapus data ketika data game error. Setelah selesai manghapus, kamu harus download data lagi untuk bermain.";
        dataCancel = "Batal";
        downloadDataToPlay = "Harap download data untuk main";
        abracadabra = "Abracadabra...";
        congratsDear = "Selamat sayangku";
        betterLuckNextTime = "Semoga beruntung lain kali sayangku";
        // The gem price in this question, like the one in the last deathMenu entry and in
        // worldChatCost, is literal wording. No value in this file computes it.
        goToFutureForGem = "Apakah kamu ingin ke masa depan dengan 1 gem?";
        increaseSpeed = "Naikkan kecepatan";
        analogOn = "Nyalakan analog";
        analogOff = "Matikan analog";
        passcodeSetup = "Persediaan Sandi";
        enterSecurityPassword = "Masukkan password keamanan";
        securityPasswordSixDigits = "Password keamanan harus berupa 6 angka";
        registerInstructions = "Harap masukkan nomor HP atau email, kemudian masukkan password untuk membuat account baru";
        switchAccountWarning = "Kamu akan kehilangan account kamu selamanya jika kamu berganti ke account yang lain. Apakah kamu setuju?";
        registerToProtectAccount = "Daftar untuk melindungi account";
        rechargeRequirement = "Kamu harus menyelesaikan misi mencari Dragon Ball bintang 6 untuk recharge";
        forumAndBuyGems = "Forum and Beli lebih gems";
        noItemsToBuy = "Tidak ada item untuk dibeli";
        pressUpForMore = "Tekan atas untuk mendapatkan lebih banyak";
        pressDownForMore = "Tekan bawah untuk mendapatkan lebih banyak";
        page = "Halaman";
        toTop = "Ke atas";
        consignForGold = "Serahkan dengan\ngold";
        giveWithGem = "Beri dengan gem";
        giveWithGold = "Beri dengan gold";
        consignForGem = "Serahkan dengan\ngem";
        cancelConsign = "Batal\nmenyerahkan";
        takeMoney = "Ambil\nuang";
        sold = "Terjual";
        selling = "Menjual";
        consign = "Serahkan";
        soundOff = "Suara mati";
        soundOn = "Suara nyala";
        noEnemies = "Tidak ada musuh";
        ranking = "Peringkat";
        activePoint = " Active point ";
        signingUp = "Mendaftar";
        messageSentAwaitConfirm = "Pesan terkirim, harap tunggu konfirmasi";
        messageSendFailedCheckAccount = "Pesan tidak bisa dikirim. Harap periksa account anda dan mulai kembali game-nya";
        useForDisciple = "User untuk\nmurid";
        messageSent = "Pesan terkirim";
        messageNotSent = "Pesan tidak bisa dikirim";
        messageSendSuccess = "Selamat, kamu baru saja berhasil mengirim pesan yang diprediksi.";
        messageSendFailed = "Pengiriman pesan gagal.";
        // The lengths stated in this message and in the account and character name messages below
        // are wording only. Nothing here checks input against them.
        passwordSixChars = "Password harus sepanjang 6 karakter (huruf)";
        personalPasswordDigitsOnly = "Masukkan nomor untuk password pribadi saja";
        enterPersonalPassword = "Masukkan password pribadi";
        chooseAccount = "Pilih akun";
        accountNotEntered = "Email atau nomor HP tidak dimasukkan";
        passwordNotEntered = "Password tidak dimasukkan";
        accountNameTooShort = "Nama account harus lebih panjang dari 5 karakter";
        // The sample numbers and addresses inside these two messages are plain text shown to the
        // player. No validation in this file reads them.
        invalidPhone = "Nomor HP tidak berlaku. Harap masukkan dengan format berikut: 0912345678 atau 84918765432";
        invalidEmail = "Email tidak berlaku. Harap masukkan seperti format berikut: yournamehere@yahoo.com atau yournamehere@gmail.com";
        registerNewAccount = "Daftarkan account\nbaru\n";
        chooseServer = "Pilih\nserver";
        forgotPassword = "Lupa pass\n";
        password = "Password";
        String[] RECOVERY_HELP = new String[]{"Tidak memiliki account? Harap", "memilih menu daftar"};
        message = "Pesan";
        // Tab labels are arrays of line pieces. A word split across two lines is stored as two
        // elements with a hyphen, as in inventoryTab {"Inven-", "taris"}. The second element is an
        // empty string where the word is kept whole, as here.
        messageTab = new String[]{"Pesan", ""};
        noMessages = "Tidak ada pesan";
        cancelAccountProtectionConfirm = "Apakah kamu ingin membatalkan fungsi perlindungan account";
        recoverAccountInfo = "Harap periksa informasi account dengan baik untuk me-recover account. Jika lupa password\n";
        phoneNumber = "Nomor HP";
        email = "Email";
        accShort = "Acc";
        pwdShort = "Pwd";
        recoverPasswordWebsite = "Untuk me-recover password harap kunjungi website http://portal.example/matkhau";
        gameTitle = "Dragon Ball";
        character = "Karakter";
        account = "Account";
        serverAccount = "Server account";
        characterNameNotEntered = "Nama karakter tidak dimasukkan";
        characterNameTooShort = "Nama karakter terlalu pendek";
        characterNameTooLong = "Nama karakter tidak bisa lebih dari 15 huruf";
        characterNameMustChange = "Nama karakter harus diganti";
        characterName = "Nama karakter";
        // login and enterGame hold identical text but are separate fields, so either can be
        // reworded without changing the other. The same holds for cancel and dataCancel, and for
        // moveToChest and storeInChest.
        login = "Masuk";
        enterGame = "Masuk";
        register = "Daftar";
        revenge = "Balas dendam";
        pleaseWait = "Harap tunggu";
        connecting = "Menyambung";
        downloading = "Downloading ";
        errorRestartGame = "Error! Harap ulang kembali game.";
        error = "Error!";
        disconnected = "Koneksi terputus";
        changeZone = "Ubah zona";
        chooseZone = "Pilih zona";
        websiteForum = "Website\nforum";
        server = "Server";
        String[] MAIN_MENU = new String[]{"Inventory", "Kriya", "Potential", "Info", "Perlengkapan"};
        // The first label is an empty string, so whatever uses index 0 shows no caption.
        characterCreateLabels = new String[]{"", "Planit:", "Rambut:"};
        // The race order here, Earth then Namekian then Saiyan, is repeated in the rows of
        // raceCharacterNames and in the earthOnly, namekianOnly and saiyanOnly messages.
        raceNames = new String[]{"Earth", "Namekian", "Saiyan"};
        playerActions = new String[]{"Tantangan", "Praktek", "PK", "Tambah teman", "Undang clan", "Recover", "Informasi",
                "Chat pribadi", "Undang ke clan", "Blok undangan ke clan"};
        // Four two-piece tabs. Reading a hyphenated pair such as {"Func-", "tion"} gives the full
        // word across two lines.
        mainTabs = new String[][]{{"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Func-", "tion"}};
        // Same as mainTabs with a Clan tab inserted at index 3. For example, the Function tab
        // moves from index 3 in mainTabs to index 4 here, so code indexing these two arrays must
        // not assume equal positions past Skill.
        mainTabsWithClan = new String[][]{{"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Clan", ""}, {"Func-", "tion"}};
        // discipleTabsShort below is this array without its third, Inventory, tab, so both share
        // indexes 0 and 1.
        discipleTabs = new String[][]{{"Dis-", "ciple"}, {"Status", ""}, {"Inven-", "tory"}};
        discipleTabsShort = new String[][]{{"Dis-", "ciple"}, {"Status", ""}};
        // Ten slots with only the first five filled and the rest empty strings. Index i here pairs
        // with index i in addShortcutNumKeys, so slot 0 reads Q here and 7 there, and slot 4 reads
        // T and 3.
        addShortcutKeys = new String[]{"Tambah\nQ", "Tambah\nW", "Tambah\nE", "Tambah\nR", "Tambah\nT", "", "", "", "", ""};
        addShortcutNumKeys = new String[]{"Tambah\n7", "Tambah\n8", "Tambah\n9", "Tambah\n1", "Tambah\n3", "", "", "", "", ""};
        attackSkillNoPoints = "Teknik seranganmu tidak menambah point";
        senzuBeanEmpty = "Senzu Bean habis. Datang kembali untuk mengambil lagi";
        alreadyInArea = "Kamu sudah di daerah ini";
        // Five pieces. The first three are sentence fragments without a subject, and the last two
        // form one notice split across two entries.
        questHint = new String[]{"Fenemukan", "di", "untuk menerima quest.", "Kamu telah menyelesaikan semua quest di versi ini", "harap menunggu versi yang akan datang."};
        // A title followed by three choices: wait, return home, and revive with the cost stated
        // inside the text. The newline keeps the cost on its own line.
        deathMenu = new String[]{"Darah habis", "Tunggu", "Kembali ke rumah", "Revive sekarang\n(1 gem)"};
        String[] ZONE_MENU = new String[]{"Peta", "Penca\n-rian", "Clan"};
        // Seventeen entries. Several are sentence halves continued by the next entry, such as
        // "Saat diupgrade" or "meskipun kamu offline". Reordering or removing one can therefore
        // leave a neighbouring tip reading as a fragment.
        gameTips = new String[]{"Minta dari teman clanmu", "Semua skill bisa dipelajari dengan gratis di Kame-Sennin",
                "Jika kamu mempunya potential points yang cukup", "Kamu tidak bisa terbang atau menggunakan skill jika KI habis",
                "Serang monster dengan teman clan akan mendapatkan potential points lebih daripada latihan sendiri",
                "Berlatih bersama teman di zona yang tepat akan memberi potential points lebih daripada menyerang monster",
                "Saat diupgrade", "Senzu bean akan mengisi lebih banyak HP dan KI", "Log in setiap hari untuk mendapatkan Gem gratis",
                "Paha ayam akan mengisi HP dan KI sebanyak 100%. Tomat mengisi 100% KI. Wortel mengisi 100% HP.",
                "Pohon Senzu Bean akan berbuah secara berkala", "meskipun kamu offline", "Jika kamu tidak log in dalam 3 hari",
                "powermu akan menurun karena kemalasanmu", "Kekuatanmu akan berkurang saat menyerang monster",
                "tapi akan bertambah jika kamu berhenti",
                "Kehabisan Gem? Cari NPC Bora"};
        joinClassQuestInfo = "Setelah bergabung di kelas, kamu akan menerima quest dari Kepala Sekolah";
        serialNumber = "Nomor seri";
        cardCode = "Kode kartu";
        cardProviders = "Pay Vina, Mobi, Viettel, VTC";
        payCard = "Kartu bayar";
        enterSerialNumber = "Harap masukkan nomor seri";
        enterCardCode = "Harap masukkan kode kartu";
        // Short unit words without spaces or digits. They are meant to follow a number supplied by
        // other code.
        billionSuffix = "bil";
        millionSuffix = "mil";
        menu = "Menu";
        close = "Tutup";
        clear = "Clear";
        next = "Lanjut";
        use = "Pakai";
        yes = "Ya";
        no = "Tidak";
        exit = "Keluar";
        chat = "Chat";
        ok = "OK";
        remember = "Ingat";
        accept = "Terima";
        cancel = "Batal";
        select = "Pilih";
        enterKey = "Enter";
        openLink = "Buka link";
        newCharacter = "Karakter baru";
        back = "Kembali";
        kill = "Bunuh";
        killBoss = "Bunuh boss";
        gold = "gold";
        gem = "gem";
        ruby = "ruby";
        // Like attackedYou, youReceived and youLearned below, this is an unfinished phrase with no
        // final punctuation. It reads as a piece of a longer line built around a value.
        yourPkPoints = "PK Point kamu adalah";
        attackedYou = "menyerangmu";
        notEnoughKi = "Tidak cukup KI";
        youReceived = "Kamu menerima";
        youLearned = "Kamu telah mempelajari";
        friends = "Teman";
        enemies = "Musuh";
        noFriends = "Tidak ada teman";
        worldChat = "World chat";
        changeFlag = "Ganti bendera";
        options = "Pilihan";
        increaseResolution = "Naikkan resolusi (device kuat)";
        decreaseResolution = "Turunkan resolusi (device lemah)";
        serverNoticeOff = "Matikan pemberitahuan Server";
        serverNoticeOn = "Hidupkan pemberitahuan Server";
        specialAuraOn = "Nyalakan aura khusus";
        specialAuraOff = "Matikan aura khusus";
        showAccessories = "Tampilkan aksesoris";
        hideAccessories = "Sembunyikan aksesoris";
        chest = "Peti";
        chestTab = new String[]{"Peti", ""};
        inventoryTab = new String[]{"Inven-", "taris"};
        // Lowercase hyphenated pieces, unlike the capitalised tabs around them. The text is kept
        // exactly as the pieces should appear.
        combineTab = new String[]{"mengga-", "bungkan"};
        mapTab = new String[]{"Peta", ""};
        giveTab = new String[]{"membe-", "rikan"};
        receiveTab = new String[]{"mene-", "rima"};
        zoneTab = new String[]{"Zona", ""};
        zone = "Zona";
        map = "Peta";
        receiveItem = "Terima item";
        receive = "Terima";
        receiveAll = "Terima semua";
        goToBlinkingPoint = "Pergi ke titik berkedip di peta untuk pencarian";
        earthOnly = "Hanya untuk Bumi\n";
        namekianOnly = "Hanya untuk Namekian\n";
        saiyanOnly = "Hanya untuk Saiyan\n";
        powerRequired = "Power dibutuhkan";
        yourPower = "Power kamu";
        equipped = "Dipakai";
        // slot and inSlot differ only by the leading "di" and the line break. inSlot is the
        // two-line form.
        slot = "tempat";
        upgrade = "Upgrade";
        upgrading = "Sedang mengupgrade";
        addShortcut = "Tambahkan\nShort cut";
        inSlot = "di\ntempat";
        moveToChest = "Pindahkan ke peti";
        storeInChest = "Pindahkan ke peti";
        chatButton = "Chat";
        miss = "Meleset";
        donate = "Sumbang";
        receiveDonation = "Terima";
        pressTwice = "Tekan dua kali";
        canHarvest = "Bisa memanen";
        // Both prompts end with an open bracket, so they are prefixes rather than complete
        // messages. The same is true of the Y and # variants.
        pressYToAccept = "Tekan Y untuk terima (";
        pressHashToAccept = "Tekan # untuk terima (";
        pleaseRestartGame = "Harap ulangi game";
        online = "Online";
        offline = "Offline";
        makeFriend = "Berteman";
        chatWithPlayer = "Chat dengan pemain";
        chatWith = "Chat dengan";
        capsuleDonate = "Capsule Donate";
        personalCapsule = "Personal Capsule";
        clanCapsule = "Clan's Capsule";
        giveBean = "Berikan bean";
        receiveBean = "Terima bean";
        requestBean = "Minta bean";
        time = "waktu";
        received = "Diterima";
        power = "Power";
        joinDate = "Tanggal bergabung";
        clanLeader = "Pemimpin Clan";
        clanDeputy = "Wakil pemimpin clan";
        powerPoints = "Power points";
        members = "Anggota";
        // Clan screen tabs follow the same one-or-two piece layout as the main tabs.
        membersTab = new String[]{"Anggota", ""};
        clanChatTab = new String[]{"Chat", "clan"};
        leaveTab = new String[]{"Menin-", "ggalkan"};
        createTab = new String[]{"Memb-", "uat"};
        findTab = new String[]{"Mene-", "mukan"};
        // sloganTab and iconTab hold a single element, unlike the two-piece tabs around them, so
        // they carry no second line.
        sloganTab = new String[]{"Slogan"};
        iconTab = new String[]{"Icon"};
        beanRequestTab = new String[]{"Permintaan", "kacang"};
        clanLevel = "Level";
        clanBirthday = "Ulang tahun clan";
        clanList = "Daftar clan";
        notInClan = "Tidak bergabung dengan clan";
        // Five lines of one notice. The sentence continues from entry to entry, so the order
        // matters.
        onlyMemberInfo = new String[]{"Kamulah satu-satunya", "anggota klan ini", "Seseorang bisa meminta untuk bergabung",
                "Kamu bisa memilih pemain lain", "untuk mengundang mereka ke clan"};
        enterClanName = "Masukkan nama clan";
        clanName = "Nama clan";
        clanChat = "Chat clan";
        enterNewClanName = "Masukkan nama clan yang ingin kamu buat";
        enterClanSlogan = "Masukkan slogan clan";
        joinClanConfirm = "Apakah kamu ingin bergabung dengan clan?";
        chooseClanIcon = "Pilih icon clan";
        clanJoinRequest = "Permintaan bergabung ke clan";
        viewClanMembers = "Lihat anggota clan";
        // promoteToDeputy and promoteToLeader end with a newline, so any text placed after them
        // starts on a new line.
        promoteToDeputy = "Memerintah wakil pemimpin\n";
        promoteToLeader = "Memerintah pemimpin\n";
        disband = "Bubarkan";
        kickMember = "Keluarkan anggota";
        clanNameRequired = "Harap masukkan nama clan";
        clanSloganRequired = "Harap masukkan slogan clan";
        clanNotFound = "Tidak bisa menemukan clan";
        ago = "lalu";
        searchClan = "Mencari clan";
        trade = "Bertukar";
        tradeNotLocking = "Tidak mengunci transaksi";
        tradeUnlocked = "Transaksi tidak terkunci";
        tradeLocked = "Transaksi terkunci";
        tradeIsLocked = "Transaksi dikunci";
        lockTrade = "Kunci transaksi";
        waitingPartnerLock = "Menunggu lawan mengunci transaksi";
        // The quoted word matches the done label assigned next, so rewording one without the other
        // makes the instruction point at a button name that is not shown.
        pressDone = "Tekan 'Selesai'";
        done = "Selesai";
        partner = "Lawan";
        you = "Kamu";
        lock = "Kunci";
        tradeAmount = "Jumlah Transaksi";
        leave = "Keluar";
        abandon = "Tinggalkan";
        sell = "Jual";
        enterTradeMoney = "Masukkan uang untuk bertransaksi";
        enterMoney = "Masukkan uang";
        // invalidMoneyAmount and invalidQuantity share the same wording but stay separate fields
        // for the money and quantity prompts.
        invalidMoneyAmount = "Jumlah salah, harap ulang kembali";
        notEnoughMoney = "Uang tidak cukup, harap ulang kembali";
        enterTradeQuantity = "Masukkan jumlah yang hendak ditukarkan";
        enterQuantity = "Masukkan jumlah";
        invalidQuantity = "Jumlah salah, harap ulang kembali";
        alreadyHaveItem = "Kamu telah memiliki item ini";
        unlockBeforeTrade = "Harap diunlock sebelum bertukar item ini";
        base = "Dasar";
        needsLower = "butuh";
        needs = "Butuh";
        free = "Bebas";
        chooseItem = "Pilih item";
        random = "Acak";
        hello = "Halo!";
        whatToBuy = "Apa yang ingin kamu beli?";
        whatToLearn = "Apa yang ingin kamu pelajari?";
        tradeItemConfirm = "Apakah kamu yakin ingin bertukar dengan item ini?";
        learnWith = "Belajar dengan";
        buyWith = "Beli dengan";
        cannotWhileDead = "Kamu tidak bisa melakukan ini saat mati";
        useForCombine = "Gunakan untuk kombinasi";
        useForTrade = "Gunakan untuk bertukar";
        notEnoughGemsForWorldChat = "Tidak cukup gem untuk chat di world channel";
        // The gem count in this label is fixed text. notEnoughGemsForWorldChat is the matching
        // refusal message.
        worldChatCost = "Chat di world channel (5 gem)";
        tradeRequest = "ingin bertukar dengan kamu, terima?";
        youJustUpgraded = "Kamu baru saja mengupgrade";
        to = "ke";
        potentialPtsShort = "potential pts";
        potentialPoints = "Potential points";
        achievementPoint = " Achievement point ";
        increasedLower = "bertambah";
        increased = "Bertambah";
        // This and the next several fields are fragments of potential-point prompts. They lack
        // capitals or final punctuation and read as parts of sentences completed by a number or a
        // stat name, e.g. doYouWantToUse, then an amount, then potentialPtsToAdd and forHp.
        youOnlyHave = "Kamu hanya memiliki";
        potentialPointsTrainMore = "potential points. Mari latihan lagi untuk mendapatkannya.";
        doYouWantToUse = "Apakah kamu ingin menggunakan";
        potentialPtsToAdd = "potential pts untuk ditambahkan";
        forHp = "untuk HP?";
        forKi = "untuk KI?";
        forAttack = "untuk serangan?";
        forArmor = "untuk armor?";
        forCritical = "untuk critical?";
        // whenYouHave and potentialUpgradeFree bracket an amount in the same way. buyRecipeAtUron
        // is the complete sentence that follows them.
        whenYouHave = "Saat kamu punya";
        potentialUpgradeFree = "potential points, kamu bisa meng-upgrade dengan gratis";
        buyRecipeAtUron = "Disamping itu kamu bisa membeli resep di Uron untuk belajar dengan cepat";
        hp = "HP";
        ki = "KI";
        attackStat = "Serang";
        armor = "Armor";
        vitality = "Vitality";
        critical = "Critical";
        level = "Level";
        kiUsage = "Pemakaian KI:";
        speed = "Speed (alternatively, Kecepatan)";
        milliseconds = "milidetik";
        maxLevelReached = "Level maksimum tercapai";
        nextLevelRequires = "Level berikut dibutuhkan";
        potential = "potential";
        notLearned = "Belum dipelajari";
        require = "Butuh";
        learn = "Belajar";
        // Each of these three is the tail of a cost line. The amounts 20 HP, 20 MP and 1 power
        // point are stated only in the text.
        toGain20Hp = "untuk mendapatkan 20 HP";
        toGain20Mp = "untuk mendapatkan 20 MP";
        toGain1PowerPoint = "untuk mendapatkan 1 power point";
        // Three rows of three names. Row order follows raceNames, so row 0 belongs to Earth, row 1
        // to Namekian and row 2 to Saiyan.
        raceCharacterNames = new String[][]{{"Gohan", "Krillin", "Yamcha"}, {"Dende", "Piccolo", "Kami"}, {"Vegeta", "Raditz", "Kakarot"}};
        questLocation = "Tempat quest";
        noQuest = "Kamu tidak memiliki quest.";
        completionReward = "Hadiah karena selesai";
        questAchievement = "Quest achievement";
        equipment = "Perlengkapan";
        whatToDo = "Apa yang ingin kamu lakukan";
        chooseDestination = "Pilih tujuanmu";
        // The off and on confirmations are worded differently, the off one in full Indonesian and
        // the on one with the English channel name.
        worldChannelOffConfirm = "OK untuk menonaktifkan Dunia Saluran";
        worldChannelOnConfirm = "OK untuk menyalakan world channel";
        newGame = "Game baru";
        playAccount = "Account bermain";
        notRegisteredYet = "Tidak mendaftar belum";
    }
}
